/*
 * Builds the object graph for the warehouses screen and gives each injected WarehousesView a
 * presenter. The Builder takes an optional WarehousesModule, replaced by a default instance when
 * absent, and a required AppComponent. Construction wires the providers in a fixed chain: context,
 * DbAdapter, repository, use case and presenter. The last three are wrapped in DoubleCheck, so
 * each is built lazily on first request and then reused for the life of this component.
 */
package ru.melnetix.mobilelogistic.ui.warehouses;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.data.dao.DbAdapter;
import ru.melnetix.data.dao.DbAdapter_Factory;
import ru.melnetix.domain.repository.WarehousesRepository;
import ru.melnetix.domain.usecases.WarehousesUseCase;
import ru.melnetix.mobilelogistic.di.AppComponent;

public final class DaggerWarehousesComponent implements WarehousesComponent {
  private Provider<Context> provideContextProvider;

  private Provider<DbAdapter> dbAdapterProvider;

  private Provider<WarehousesRepository> provideWarehousesRepositoryProvider;

  private Provider<WarehousesUseCase> provideWarehousesUseCaseProvider;

  private Provider<WarehousesPresenter> providePresenterProvider;

  private DaggerWarehousesComponent(
      WarehousesModule warehousesModuleParam, AppComponent appComponent) {
    initialize(warehousesModuleParam, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each assignment uses providers set on earlier lines, so the order of the steps cannot change
   * without passing null providers into the factories.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final WarehousesModule warehousesModuleParam, final AppComponent appComponent) {
    this.provideContextProvider =
        WarehousesModule_ProvideContextFactory.create(warehousesModuleParam);
    this.dbAdapterProvider = DbAdapter_Factory.create(provideContextProvider);
    // The DoubleCheck wrapper builds the repository on the first get() and returns that same
    // instance on later calls, even across threads.
    this.provideWarehousesRepositoryProvider =
        DoubleCheck.provider(
            WarehousesModule_ProvideWarehousesRepositoryFactory.create(
                warehousesModuleParam, dbAdapterProvider, provideContextProvider));
    this.provideWarehousesUseCaseProvider =
        DoubleCheck.provider(
            WarehousesModule_ProvideWarehousesUseCaseFactory.create(
                warehousesModuleParam, provideWarehousesRepositoryProvider));
    this.providePresenterProvider =
        DoubleCheck.provider(
            WarehousesModule_ProvidePresenterFactory.create(
                warehousesModuleParam, provideWarehousesUseCaseProvider));
  }

  @Override
  public void inject(WarehousesView view) {
    injectWarehousesView(view);
  }

  /**
   * Every view injected through one component receives the same cached WarehousesPresenter,
   * because the presenter provider is memoized.
   */
  private WarehousesView injectWarehousesView(WarehousesView instance) {
    WarehousesView_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private WarehousesModule warehousesModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * A null argument is refused here with a NullPointerException instead of falling back to the
     * default module at build().
     */
    public Builder warehousesModule(WarehousesModule warehousesModule) {
      this.warehousesModule = Preconditions.checkNotNull(warehousesModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Only the AppComponent is mandatory: checkBuilderRequirement throws an IllegalStateException
     * when it was never set. A missing module is replaced by a new WarehousesModule.
     */
    public WarehousesComponent build() {
      if (warehousesModule == null) {
        this.warehousesModule = new WarehousesModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerWarehousesComponent(warehousesModule, appComponent);
    }
  }
}
