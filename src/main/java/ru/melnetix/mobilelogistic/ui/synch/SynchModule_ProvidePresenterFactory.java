/*
 * Builds the synchronisation presenter by resolving a Context and twelve use-case providers and
 * passing them, with SynchModule, to the module's providePresenter. The constructor and create()
 * only store the providers; nothing is resolved until get(), which asks each provider once, in
 * declaration order. The static providePresenter is the one route to the module method, shared by
 * get() and by callers holding ready objects, and it turns a null presenter into a
 * NullPointerException.
 */
package ru.melnetix.mobilelogistic.ui.synch;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.usecases.synch.SynchUseCase;
import ru.melnetix.domain.usecases.synch.SynchCheckLicenseUseCase;
import ru.melnetix.domain.usecases.synch.SynchGetConnectUseCase;
import ru.melnetix.domain.usecases.synch.SynchGetSystemParametersUseCase;
import ru.melnetix.domain.usecases.synch.SynchGetCurrentDateTimeUseCase;
import ru.melnetix.domain.usecases.synch.SynchAvailabilityDocumentsUseCase;
import ru.melnetix.domain.usecases.synch.SynchUpdateRequiredUseCase;
import ru.melnetix.domain.usecases.synch.SynchRequestDatabaseUseCase;
import ru.melnetix.domain.usecases.synch.SynchGetCreationProgressUseCase;
import ru.melnetix.domain.usecases.synch.SynchRetrieveDatabaseUseCase;
import ru.melnetix.domain.usecases.synch.SynchWritableDatabaseUseCase;
import ru.melnetix.domain.usecases.synch.SynchSaveTerminalCodeUseCase;

/**
 * No presenter is kept here, so each get() calls the module's providePresenter again.
 */
public final class SynchModule_ProvidePresenterFactory implements Factory<SynchPresenter> {
    /**
     * The module whose providePresenter does the construction; the same instance serves every
     * get().
     */
    private final SynchModule module;

    /**
     * The Context comes before the use cases in all four parameter lists and, like them, is
     * resolved anew on each get().
     */
    private final Provider<Context> contextProvider;

    /**
     * Thirteen providers follow the module, and each is matched by position across the
     * constructor, create(), get() and providePresenter.
     */
    private final Provider<SynchUseCase> synchUseCaseProvider;

    private final Provider<SynchCheckLicenseUseCase> synchCheckLicenseUseCaseProvider;

    private final Provider<SynchGetConnectUseCase> synchGetConnectUseCaseProvider;

    private final Provider<SynchGetSystemParametersUseCase> synchGetSystemParametersUseCaseProvider;

    private final Provider<SynchGetCurrentDateTimeUseCase> synchGetCurrentDateTimeUseCaseProvider;

    private final Provider<SynchAvailabilityDocumentsUseCase> synchAvailabilityDocumentsUseCaseProvider;

    private final Provider<SynchUpdateRequiredUseCase> synchUpdateRequiredUseCaseProvider;

    /**
     * Requesting, tracking and retrieving the database are separate use cases here; this factory
     * fixes no order among them, and any order is up to the presenter.
     */
    private final Provider<SynchRequestDatabaseUseCase> synchRequestDatabaseUseCaseProvider;

    private final Provider<SynchGetCreationProgressUseCase> synchGetCreationProgressUseCaseProvider;

    private final Provider<SynchRetrieveDatabaseUseCase> synchRetrieveDatabaseUseCaseProvider;

    private final Provider<SynchWritableDatabaseUseCase> synchWritableDatabaseUseCaseProvider;

    /**
     * The last parameter everywhere. Each of the thirteen types occurs only once, so a swapped
     * argument fails to compile rather than wiring the wrong object.
     */
    private final Provider<SynchSaveTerminalCodeUseCase> synchSaveTerminalCodeUseCaseProvider;

    /**
     * No argument is checked for null. A null provider surfaces as a NullPointerException on the
     * first get(), and a null module only inside providePresenter.
     */
    public SynchModule_ProvidePresenterFactory(
      SynchModule module,
      Provider<Context> contextProvider,
      Provider<SynchUseCase> synchUseCaseProvider,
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
        // Plain field stores with no calls, so constructing the factory has no side effects.
        this.module = module;
        this.contextProvider = contextProvider;
        this.synchUseCaseProvider = synchUseCaseProvider;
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
        this.synchSaveTerminalCodeUseCaseProvider = synchSaveTerminalCodeUseCaseProvider;
    }

    /**
     * Two get() calls resolve all thirteen providers twice and call the module twice.
     */
    @Override
    public SynchPresenter get() {
        // Arguments are evaluated left to right, so if one provider throws, the later ones are
        // never asked and no presenter results.
        return providePresenter(
          module,
          contextProvider.get(),
          synchUseCaseProvider.get(),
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
     * Takes the same arguments in the same order as the constructor and adds nothing beyond the
     * allocation.
     */
    public static SynchModule_ProvidePresenterFactory create(
      SynchModule module,
      Provider<Context> contextProvider,
      Provider<SynchUseCase> synchUseCaseProvider,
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
        // Argument order must stay in step with the constructor's parameters; the distinct types
        // make any slip a compile error.
        return new SynchModule_ProvidePresenterFactory(
          module,
          contextProvider,
          synchUseCaseProvider,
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
     * Usable without providers when all thirteen objects are already at hand; the module is called
     * exactly once per invocation.
     */
    public static SynchPresenter providePresenter(
      SynchModule instance,
      Context context,
      SynchUseCase synchUseCase,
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
        // Any non-null result is returned unchanged; only a null is rejected, as a
        // NullPointerException with the message below.
        return Preconditions.checkNotNull(
          instance.providePresenter(
            context,
            synchUseCase,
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
            synchSaveTerminalCodeUseCase), "Cannot return null from a non-@Nullable @Provides method");
    }
}
