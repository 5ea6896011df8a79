/*
 * Builds the object graph for the units screen and gives each injected UnitsView a presenter. The
 * Builder collects a UnitsModule, using a fresh one if none is set, and a required AppComponent.
 * The constructor then wires the providers in dependency order: context, DbAdapter, repository,
 * use case and presenter. The repository, use case and presenter are wrapped in DoubleCheck, so
 * each one is created at most once for each component instance and then shared.
 */
package ru.melnetix.mobilelogistic.ui.units;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.data.dao.DbAdapter;
import ru.melnetix.data.dao.DbAdapter_Factory;
import ru.melnetix.domain.repository.UnitsRepository;
import ru.melnetix.domain.usecases.UnitsUseCase;
import ru.melnetix.mobilelogistic.di.AppComponent;

public final class DaggerUnitsComponent implements UnitsComponent {
  private Provider<Context> provideContextProvider;

  private Provider<DbAdapter> dbAdapterProvider;

  private Provider<UnitsRepository> provideUnitsRepositoryProvider;

  private Provider<UnitsUseCase> provideUnitsUseCaseProvider;

  private Provider<UnitsPresenter> providePresenterProvider;

  private DaggerUnitsComponent(UnitsModule unitsModuleParam, AppComponent appComponent) {
    initialize(unitsModuleParam, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final UnitsModule unitsModuleParam, final AppComponent appComponent) {
    this.provideContextProvider = UnitsModule_ProvideContextFactory.create(unitsModuleParam);
    this.dbAdapterProvider = DbAdapter_Factory.create(provideContextProvider);
    // DoubleCheck memoizes: the first get() builds the repository from the DbAdapter and context
    // providers, and every later get() returns that same object.
    this.provideUnitsRepositoryProvider =
        DoubleCheck.provider(
            UnitsModule_ProvideUnitsRepositoryFactory.create(
                unitsModuleParam, dbAdapterProvider, provideContextProvider));
    this.provideUnitsUseCaseProvider =
        DoubleCheck.provider(
            UnitsModule_ProvideUnitsUseCaseFactory.create(
                unitsModuleParam, provideUnitsRepositoryProvider));
    this.providePresenterProvider =
        DoubleCheck.provider(
            UnitsModule_ProvidePresenterFactory.create(
                unitsModuleParam, provideUnitsUseCaseProvider));
  }

  @Override
  public void inject(UnitsView view) {
    injectUnitsView(view);
  }

  /**
   * The presenter comes from the cached provider, so every view injected by one component gets the
   * same UnitsPresenter instance.
   */
  private UnitsView injectUnitsView(UnitsView instance) {
    UnitsView_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private UnitsModule unitsModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder unitsModule(UnitsModule unitsModule) {
      // A null module is rejected right away with a NullPointerException, not later when build()
      // runs.
      this.unitsModule = Preconditions.checkNotNull(unitsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * A missing UnitsModule is filled in with a default instance. A missing AppComponent makes
     * checkBuilderRequirement throw an IllegalStateException.
     */
    public UnitsComponent build() {
      if (unitsModule == null) {
        this.unitsModule = new UnitsModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerUnitsComponent(unitsModule, appComponent);
    }
  }
}
