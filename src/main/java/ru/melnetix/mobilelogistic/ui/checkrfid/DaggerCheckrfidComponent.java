/*
 * Assembles the objects behind the check-RFID view and injects them into a CheckrfidView. The
 * constructor runs initialize once and chains the providers in order: Context feeds DbAdapter,
 * DbAdapter and Context feed the repository, the repository feeds the use case, and the use case
 * feeds the presenter. The repository, use case and presenter are wrapped in DoubleCheck, so one
 * component builds each of them at most once. Context and DbAdapter are not cached. RfidAccess
 * bypasses the provider fields and comes from the module on every inject.
 */
package ru.melnetix.mobilelogistic.ui.checkrfid;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.data.dao.DbAdapter;
import ru.melnetix.data.dao.DbAdapter_Factory;
import ru.melnetix.domain.repository.CheckrfidRepository;
import ru.melnetix.domain.usecases.CheckrfidUseCase;
import ru.melnetix.mobilelogistic.di.AppComponent;

public final class DaggerCheckrfidComponent implements CheckrfidComponent {
  private Provider<DbAdapter> dbAdapterProvider;

  private Provider<CheckrfidRepository> provideCheckrfidRepositoryProvider;

  private Provider<CheckrfidUseCase> provideCheckrfidUseCaseProvider;

  private Provider<Context> provideContextProvider;

  private Provider<CheckrfidPresenter> providePresenterProvider;

  private final CheckrfidModule checkrfidModule;

  private DaggerCheckrfidComponent(CheckrfidModule checkrfidModuleParam,
      final AppComponent appComponent) {
    this.checkrfidModule = checkrfidModuleParam;
    initialize(checkrfidModuleParam, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call captures provider fields assigned on the lines above it, so reordering these
   * steps would pass a null provider into a factory.
   */
  private void initialize(final CheckrfidModule checkrfidModuleParam,
      final AppComponent appComponent) {
    this.provideContextProvider = CheckrfidModule_ProvideContextFactory.create(checkrfidModuleParam);
    this.dbAdapterProvider = DbAdapter_Factory.create(provideContextProvider);
    // DoubleCheck builds the repository on the first get and returns that same object on later
    // calls, including calls from other threads.
    this.provideCheckrfidRepositoryProvider = DoubleCheck.provider(CheckrfidModule_ProvideCheckrfidRepositoryFactory.create(checkrfidModuleParam, dbAdapterProvider, provideContextProvider));
    this.provideCheckrfidUseCaseProvider = DoubleCheck.provider(CheckrfidModule_ProvideCheckrfidUseCaseFactory.create(checkrfidModuleParam, provideCheckrfidRepositoryProvider));
    this.providePresenterProvider = DoubleCheck.provider(CheckrfidModule_ProvidePresenterFactory.create(checkrfidModuleParam, provideCheckrfidUseCaseProvider));
  }

  @Override
  public void inject(CheckrfidView view) {
    injectCheckrfidView(view);
  }

  private CheckrfidView injectCheckrfidView(CheckrfidView instance) {
    // The RfidAccess is fetched from the module on every call without caching, while the presenter
    // is the component's single cached instance.
    CheckrfidView_MembersInjector.injectRfidManager(instance, CheckrfidModule_ProvideRfidAccessFactory.provideRfidAccess(checkrfidModule));
    CheckrfidView_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private CheckrfidModule checkrfidModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder checkrfidModule(CheckrfidModule checkrfidModule) {
      this.checkrfidModule = Preconditions.checkNotNull(checkrfidModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * A missing module is replaced by a new CheckrfidModule. A missing AppComponent makes
     * checkBuilderRequirement throw IllegalStateException before any provider is built.
     */
    public CheckrfidComponent build() {
      if (checkrfidModule == null) {
        this.checkrfidModule = new CheckrfidModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerCheckrfidComponent(checkrfidModule, appComponent);
    }
  }
}
