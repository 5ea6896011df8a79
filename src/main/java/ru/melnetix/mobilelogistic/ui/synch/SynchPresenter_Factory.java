/*
 * Builds SynchPresenter for Dagger from thirteen providers: the Android Context, SynchUseCase and
 * eleven named synch use cases. The constructor and create() only store the providers, so nothing
 * is built until get(). get() asks every provider once per call and passes the results to the
 * SynchPresenter constructor in a fixed order. newInstance() skips the providers and takes ready
 * objects in that same order. A change to SynchPresenter's constructor therefore needs the
 * matching change in the constructor, create(), get() and newInstance().
 */
package ru.melnetix.mobilelogistic.ui.synch;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.melnetix.domain.usecases.synch.SynchAvailabilityDocumentsUseCase;
import ru.melnetix.domain.usecases.synch.SynchCheckLicenseUseCase;
import ru.melnetix.domain.usecases.synch.SynchGetConnectUseCase;
import ru.melnetix.domain.usecases.synch.SynchGetCreationProgressUseCase;
import ru.melnetix.domain.usecases.synch.SynchGetCurrentDateTimeUseCase;
import ru.melnetix.domain.usecases.synch.SynchGetSystemParametersUseCase;
import ru.melnetix.domain.usecases.synch.SynchRequestDatabaseUseCase;
import ru.melnetix.domain.usecases.synch.SynchRetrieveDatabaseUseCase;
import ru.melnetix.domain.usecases.synch.SynchSaveTerminalCodeUseCase;
import ru.melnetix.domain.usecases.synch.SynchUpdateRequiredUseCase;
import ru.melnetix.domain.usecases.synch.SynchUseCase;
import ru.melnetix.domain.usecases.synch.SynchWritableDatabaseUseCase;

/**
 * Создание и внедрение зависимостей презентатора
 */
public final class SynchPresenter_Factory implements Factory<SynchPresenter> {
    /**
     * Supplies the Context that becomes the presenter's first constructor argument; it is asked
     * again on every get().
     */
    private final Provider<Context> contextProvider;

    /**
     * Supplies the SynchUseCase passed second. SynchModule_ProvideSynchUseCaseFactory in this
     * package produces this type without any repository.
     */
    private final Provider<SynchUseCase> useCaseProvider;

    private final Provider<SynchCheckLicenseUseCase> synchCheckLicenseUseCaseProvider;

    private final Provider<SynchGetConnectUseCase> synchGetConnectUseCaseProvider;

    private final Provider<SynchGetSystemParametersUseCase> synchGetSystemParametersUseCaseProvider;

    private final Provider<SynchGetCurrentDateTimeUseCase> synchGetCurrentDateTimeUseCaseProvider;

    /**
     * Supplies SynchAvailabilityDocumentsUseCase, the type that
     * SynchModule_ProvideSynchUploadDatabaseUseCaseFactory in this package also produces.
     */
    private final Provider<SynchAvailabilityDocumentsUseCase> synchAvailabilityDocumentsUseCaseProvider;

    /**
     * SynchUpdateRequiredUseCase, SynchWritableDatabaseUseCase and SynchSaveTerminalCodeUseCase
     * each also have a SynchModule factory in this package that builds them from a
     * SynchRepository.
     */
    private final Provider<SynchUpdateRequiredUseCase> synchUpdateRequiredUseCaseProvider;

    private final Provider<SynchRequestDatabaseUseCase> synchRequestDatabaseUseCaseProvider;

    private final Provider<SynchGetCreationProgressUseCase> synchGetCreationProgressUseCaseProvider;

    private final Provider<SynchRetrieveDatabaseUseCase> synchRetrieveDatabaseUseCaseProvider;

    private final Provider<SynchWritableDatabaseUseCase> synchWritableDatabaseUseCaseProvider;

    private final Provider<SynchSaveTerminalCodeUseCase> synchSaveTerminalCodeUseCaseProvider;

    /**
     * Stores each provider unchanged and calls none of them, so building the factory never creates
     * a use case or touches the Context.
     */
    public SynchPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<SynchUseCase> useCaseProvider,
      Provider<SynchCheckLicenseUseCase> synchCheckLicenseUseCaseProvider,
      Provider<SynchGetConnectUseCase> synchGetConnectUseCaseProvider,
      Provider<SynchGetSystemParametersUseCase> synchGetSystemParametersUseCaseProvider,
      Provider<SynchGetCurrentDateTimeUseCase> synchGetCurrentDateTimeUseCaseProvider,
      Provider<SynchAvailabilityDocumentsUseCase> synchAvailabilityDocumentsUseCaseProvider,
      Provider<SynchUpdateRequiredUseCase> synchUpdateRequiredUseCaseProvider,
      Provider<SynchRequestDatabaseUseCase> synchRequestDatabaseUseCaseProvider,
      Provider<SynchGetCreationProgressUseCase> synchGetCreationProgressUseCaseProvider,
      Provider<SynchRetrieveDatabaseUseCase> synchRetrieveDatabaseUseCaseProvider,
      Provider<SynchWritableDatabaseUseCase> synchWritableDatabaseUseCaseProvider,
      Provider<SynchSaveTerminalCodeUseCase> synchSaveTerminalCodeUseCaseProvider) {
        this.contextProvider = contextProvider;
        this.useCaseProvider = useCaseProvider;
        this.synchCheckLicenseUseCaseProvider = synchCheckLicenseUseCaseProvider;
        this.synchGetConnectUseCaseProvider = synchGetConnectUseCaseProvider;
        this.synchGetSystemParametersUseCaseProvider = synchGetSystemParametersUseCaseProvider;
        this.synchGetCurrentDateTimeUseCaseProvider = synchGetCurrentDateTimeUseCaseProvider;
        this.synchAvailabilityDocumentsUseCaseProvider = synchAvailabilityDocumentsUseCaseProvider;
        this.synchUpdateRequiredUseCaseProvider = synchUpdateRequiredUseCaseProvider;
        this.synchRequestDatabaseUseCaseProvider = synchRequestDatabaseUseCaseProvider;
        this.synchGetCreationProgressUseCaseProvider = synchGetCreationProgressUseCaseProvider;
        this.synchRetrieveDatabaseUseCaseProvider = synchRetrieveDatabaseUseCaseProvider;
        this.synchWritableDatabaseUseCaseProvider = synchWritableDatabaseUseCaseProvider;
        // The fields are final, so the providers are fixed for the factory's lifetime; each
        // assignment must stay paired with the parameter of the same type.
        this.synchSaveTerminalCodeUseCaseProvider = synchSaveTerminalCodeUseCaseProvider;
    }

    /**
     * Returns a new SynchPresenter on every call. Whether the injected use cases are shared
     * between presenters depends on how each provider is bound, not on this method.
     */
    @Override
    public SynchPresenter get() {
        // Java evaluates arguments left to right, so the providers are asked in declaration order,
        // from the Context through SynchSaveTerminalCodeUseCase. An exception from one provider
        // means the later ones are never called. No argument is checked for null here.
        return new SynchPresenter(
          contextProvider.get(),
          useCaseProvider.get(),
          synchCheckLicenseUseCaseProvider.get(),
          synchGetConnectUseCaseProvider.get(),
          synchGetSystemParametersUseCaseProvider.get(),
          synchGetCurrentDateTimeUseCaseProvider.get(),
          synchAvailabilityDocumentsUseCaseProvider.get(),
          synchUpdateRequiredUseCaseProvider.get(),
          synchRequestDatabaseUseCaseProvider.get(),
          synchGetCreationProgressUseCaseProvider.get(),
          synchRetrieveDatabaseUseCaseProvider.get(),
          synchWritableDatabaseUseCaseProvider.get(),
          synchSaveTerminalCodeUseCaseProvider.get());
    }

    /**
     * Static equivalent of the constructor, taking the same thirteen providers in the same order
     * and calling none of them.
     */
    public static SynchPresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<SynchUseCase> useCaseProvider,
      Provider<SynchCheckLicenseUseCase> synchCheckLicenseUseCaseProvider,
      Provider<SynchGetConnectUseCase> synchGetConnectUseCaseProvider,
      Provider<SynchGetSystemParametersUseCase> synchGetSystemParametersUseCaseProvider,
      Provider<SynchGetCurrentDateTimeUseCase> synchGetCurrentDateTimeUseCaseProvider,
      Provider<SynchAvailabilityDocumentsUseCase> synchAvailabilityDocumentsUseCaseProvider,
      Provider<SynchUpdateRequiredUseCase> synchUpdateRequiredUseCaseProvider,
      Provider<SynchRequestDatabaseUseCase> synchRequestDatabaseUseCaseProvider,
      Provider<SynchGetCreationProgressUseCase> synchGetCreationProgressUseCaseProvider,
      Provider<SynchRetrieveDatabaseUseCase> synchRetrieveDatabaseUseCaseProvider,
      Provider<SynchWritableDatabaseUseCase> synchWritableDatabaseUseCaseProvider,
      Provider<SynchSaveTerminalCodeUseCase> synchSaveTerminalCodeUseCaseProvider) {
        return new SynchPresenter_Factory(
          contextProvider,
          useCaseProvider,
          synchCheckLicenseUseCaseProvider,
          synchGetConnectUseCaseProvider,
          synchGetSystemParametersUseCaseProvider,
          synchGetCurrentDateTimeUseCaseProvider,
          synchAvailabilityDocumentsUseCaseProvider,
          synchUpdateRequiredUseCaseProvider,
          synchRequestDatabaseUseCaseProvider,
          synchGetCreationProgressUseCaseProvider,
          synchRetrieveDatabaseUseCaseProvider,
          synchWritableDatabaseUseCaseProvider,
          synchSaveTerminalCodeUseCaseProvider);
    }

    /**
     * Builds a presenter directly from already created objects, with no provider lookups. Every
     * argument is passed through unchanged, so a null reaches SynchPresenter as it is.
     */
    public static SynchPresenter newInstance(
      Context context,
      SynchUseCase useCase,
      SynchCheckLicenseUseCase synchCheckLicenseUseCase,
      SynchGetConnectUseCase synchGetConnectUseCase,
      SynchGetSystemParametersUseCase synchGetSystemParametersUseCase,
      SynchGetCurrentDateTimeUseCase synchGetCurrentDateTimeUseCase,
      SynchAvailabilityDocumentsUseCase synchAvailabilityDocumentsUseCase,
      SynchUpdateRequiredUseCase synchUpdateRequiredUseCase,
      SynchRequestDatabaseUseCase synchRequestDatabaseUseCase,
      SynchGetCreationProgressUseCase synchGetCreationProgressUseCase,
      SynchRetrieveDatabaseUseCase synchRetrieveDatabaseUseCase,
      SynchWritableDatabaseUseCase synchWritableDatabaseUseCase,
      SynchSaveTerminalCodeUseCase synchSaveTerminalCodeUseCase) {
        return new SynchPresenter(
          context,
          useCase,
          synchCheckLicenseUseCase,
          synchGetConnectUseCase,
          synchGetSystemParametersUseCase,
          synchGetCurrentDateTimeUseCase,
          synchAvailabilityDocumentsUseCase,
          synchUpdateRequiredUseCase,
          synchRequestDatabaseUseCase,
          synchGetCreationProgressUseCase,
          synchRetrieveDatabaseUseCase,
          synchWritableDatabaseUseCase,
          synchSaveTerminalCodeUseCase);
    }
}
