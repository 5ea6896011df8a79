/*
 * Wires the synchronization screen. From a SynchModule it builds a shared SynchRepository, a set
 * of synch use cases on top of it, and a SynchPresenter that takes the Context, the SynchUseCase
 * and each of those use cases. All state lives in provider fields that initialize() fills once,
 * during construction; inject() then pulls the presenter and sets it on a SynchView. Most
 * providers are wrapped in DoubleCheck, so each object is built once per component on the first
 * get(); the Context, DbAdapter and Constants providers are not wrapped. Create the component only
 * through builder(), which needs an AppComponent.
 */
package ru.melnetix.mobilelogistic.ui.synch;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.data.common.Constants;
import ru.melnetix.data.common.Constants_Factory;
import ru.melnetix.data.dao.DbAdapter;
import ru.melnetix.data.dao.DbAdapter_Factory;
import ru.melnetix.domain.repository.SynchRepository;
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
import ru.melnetix.mobilelogistic.di.AppComponent;

public final class DaggerSynchComponent implements SynchComponent {
  /**
   * This provider is not wrapped, so each get() calls the module's provideContext() again. It
   * feeds DbAdapter, Constants, the repository and the presenter.
   */
  private Provider<Context> provideContextProvider;

  private Provider<SynchUseCase> provideSynchUseCaseProvider;

  /**
   * Yields a new DbAdapter on each get(); the Constants provider below behaves the same way.
   */
  private Provider<DbAdapter> dbAdapterProvider;

  private Provider<Constants> constantsProvider;

  /**
   * One repository per component, shared by all eleven use-case providers below.
   */
  private Provider<SynchRepository> provideSetDbRepositoryProvider;

  private Provider<SynchCheckLicenseUseCase> provideSynchCheckLicenseUseCaseProvider;

  private Provider<SynchGetConnectUseCase> provideSynchGetConnectUseCaseProvider;

  private Provider<SynchGetSystemParametersUseCase> provideSynchGetSystemParametersUseCaseProvider;

  private Provider<SynchGetCurrentDateTimeUseCase> provideSynchGetCurrentDateTimeUseCaseProvider;

  /**
   * Holds a SynchAvailabilityDocumentsUseCase produced by
   * SynchModule_ProvideSynchUploadDatabaseUseCaseFactory. It is passed to the presenter right
   * after the date-time use case.
   */
  private Provider<SynchAvailabilityDocumentsUseCase> provideSynchUploadDatabaseUseCaseProvider;

  private Provider<SynchUpdateRequiredUseCase> provideSynchUpdateRequiredUseCaseProvider;

  private Provider<SynchRequestDatabaseUseCase> provideSynchRequestDatabaseUseCaseProvider;

  private Provider<SynchGetCreationProgressUseCase> provideSynchGetCreationProgressUseCaseProvider;

  private Provider<SynchRetrieveDatabaseUseCase> provideSynchRetrieveDatabaseUseCaseProvider;

  private Provider<SynchWritableDatabaseUseCase> provideSynchWritableDatabaseUseCaseProvider;

  private Provider<SynchSaveTerminalCodeUseCase> provideSynchSaveTerminalCodeUseCaseProvider;

  /**
   * Memoized, so every SynchView injected through one component shares one presenter and therefore
   * one set of use cases.
   */
  private Provider<SynchPresenter> providePresenterProvider;

  private DaggerSynchComponent(SynchModule synchModuleParam, AppComponent appComponentParam) {

    initialize(synchModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory's create() keeps the provider references it is given, so the assignments must run
   * in dependency order: context first, then DbAdapter and Constants, then the repository, then
   * the use cases, and finally the presenter. Moving a line above a field it reads would hand a
   * null provider to that factory, which would fail when it is first resolved. Nothing is built
   * here; objects appear lazily on the first get().
   */
  private void initialize(final SynchModule synchModuleParam, AppComponent appComponentParam) {
    this.provideContextProvider = SynchModule_ProvideContextFactory.create(synchModuleParam);
    this.provideSynchUseCaseProvider = DoubleCheck.provider(SynchModule_ProvideSynchUseCaseFactory.create(synchModuleParam));
    this.dbAdapterProvider = DbAdapter_Factory.create(provideContextProvider);
    this.constantsProvider = Constants_Factory.create(provideContextProvider);
    // The repository takes the DbAdapter, the Context and Constants. Because it is wrapped in
    // DoubleCheck, those unwrapped dependencies are created only once for it, when the repository
    // is first needed.
    this.provideSetDbRepositoryProvider = DoubleCheck.provider(SynchModule_ProvideSetDbRepositoryFactory.create(synchModuleParam, dbAdapterProvider, provideContextProvider, constantsProvider));
    this.provideSynchCheckLicenseUseCaseProvider = DoubleCheck.provider(SynchModule_ProvideSynchCheckLicenseUseCaseFactory.create(synchModuleParam, provideSetDbRepositoryProvider));
    this.provideSynchGetConnectUseCaseProvider = DoubleCheck.provider(SynchModule_ProvideSynchGetConnectUseCaseFactory.create(synchModuleParam, provideSetDbRepositoryProvider));
    this.provideSynchGetSystemParametersUseCaseProvider = DoubleCheck.provider(SynchModule_ProvideSynchGetSystemParametersUseCaseFactory.create(synchModuleParam, provideSetDbRepositoryProvider));
    this.provideSynchGetCurrentDateTimeUseCaseProvider = DoubleCheck.provider(SynchModule_ProvideSynchGetCurrentDateTimeUseCaseFactory.create(synchModuleParam, provideSetDbRepositoryProvider));
    this.provideSynchUploadDatabaseUseCaseProvider = DoubleCheck.provider(SynchModule_ProvideSynchUploadDatabaseUseCaseFactory.create(synchModuleParam, provideSetDbRepositoryProvider));
    this.provideSynchUpdateRequiredUseCaseProvider = DoubleCheck.provider(SynchModule_ProvideSynchUpdateRequiredUseCaseFactory.create(synchModuleParam, provideSetDbRepositoryProvider));
    this.provideSynchRequestDatabaseUseCaseProvider = DoubleCheck.provider(SynchModule_ProvideSynchRequestDatabaseUseCaseFactory.create(synchModuleParam, provideSetDbRepositoryProvider));
    this.provideSynchGetCreationProgressUseCaseProvider = DoubleCheck.provider(SynchModule_ProvideSynchGetCreationProgressUseCaseFactory.create(synchModuleParam, provideSetDbRepositoryProvider));
    this.provideSynchRetrieveDatabaseUseCaseProvider = DoubleCheck.provider(SynchModule_ProvideSynchRetrieveDatabaseUseCaseFactory.create(synchModuleParam, provideSetDbRepositoryProvider));
    this.provideSynchWritableDatabaseUseCaseProvider = DoubleCheck.provider(SynchModule_ProvideSynchWritableDatabaseUseCaseFactory.create(synchModuleParam, provideSetDbRepositoryProvider));
    this.provideSynchSaveTerminalCodeUseCaseProvider = DoubleCheck.provider(SynchModule_ProvideSynchSaveTerminalCodeUseCaseFactory.create(synchModuleParam, provideSetDbRepositoryProvider));
    // The first resolution of the presenter cascades: it pulls every use case, and those in turn
    // build the repository, so the first inject() does all the construction work.
    this.providePresenterProvider = DoubleCheck.provider(SynchModule_ProvidePresenterFactory.create(synchModuleParam, provideContextProvider, provideSynchUseCaseProvider, provideSynchCheckLicenseUseCaseProvider, provideSynchGetConnectUseCaseProvider, provideSynchGetSystemParametersUseCaseProvider, provideSynchGetCurrentDateTimeUseCaseProvider, provideSynchUploadDatabaseUseCaseProvider, provideSynchUpdateRequiredUseCaseProvider, provideSynchRequestDatabaseUseCaseProvider, provideSynchGetCreationProgressUseCaseProvider, provideSynchRetrieveDatabaseUseCaseProvider, provideSynchWritableDatabaseUseCaseProvider, provideSynchSaveTerminalCodeUseCaseProvider));
  }

  @Override
  public void inject(SynchView synchView) {
    injectSynchView(synchView);
  }

  private SynchView injectSynchView(SynchView instance) {
    SynchView_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private SynchModule synchModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder synchModule(SynchModule synchModule) {
      // Passing null fails at once with a NullPointerException, not later at build().
      this.synchModule = Preconditions.checkNotNull(synchModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Falls back to a new SynchModule when none was supplied. A missing AppComponent makes
     * checkBuilderRequirement throw IllegalStateException.
     */
    public SynchComponent build() {
      if (synchModule == null) {
        this.synchModule = new SynchModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSynchComponent(synchModule, appComponent);
    }
  }
}
