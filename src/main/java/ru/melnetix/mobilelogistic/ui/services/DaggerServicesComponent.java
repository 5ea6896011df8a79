/*
 * Builds and holds the dependency graph for the services screen. The builder collects a
 * ServicesModule and an AppComponent. The constructor wires the providers for the use case and the
 * presenter, and inject hands the presenter to a ServicesView. Both providers are wrapped in
 * DoubleCheck, so one component instance creates at most one use case and one presenter, and every
 * view it injects gets that same presenter.
 */
package ru.melnetix.mobilelogistic.ui.services;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.usecases.ServicesUseCase;
import ru.melnetix.mobilelogistic.di.AppComponent;

public final class DaggerServicesComponent implements ServicesComponent {
  private Provider<ServicesUseCase> provideServicesUseCaseProvider;

  private Provider<ServicesPresenter> providePresenterProvider;

  private DaggerServicesComponent(ServicesModule servicesModuleParam, AppComponent appComponent) {

    initialize(servicesModuleParam, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final ServicesModule servicesModuleParam, final AppComponent appComponent) {
    this.provideServicesUseCaseProvider = DoubleCheck.provider(ServicesModule_ProvideServicesUseCaseFactory.create(servicesModuleParam));
    // The use-case provider must be assigned first because the presenter factory captures it here;
    // passing it while still null would make the first presenter lookup throw a
    // NullPointerException.
    this.providePresenterProvider = DoubleCheck.provider(ServicesModule_ProvidePresenterFactory.create(servicesModuleParam, provideServicesUseCaseProvider));
  }

  @Override
  public void inject(ServicesView view) {
    injectServicesView(view);
  }

  private ServicesView injectServicesView(ServicesView instance) {
    ServicesView_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ServicesModule servicesModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder servicesModule(ServicesModule servicesModule) {
      this.servicesModule = Preconditions.checkNotNull(servicesModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * A missing module is replaced by a fresh ServicesModule, but a missing appComponent makes
     * checkBuilderRequirement throw IllegalStateException.
     */
    public ServicesComponent build() {
      if (servicesModule == null) {
        this.servicesModule = new ServicesModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerServicesComponent(servicesModule, appComponent);
    }
  }
}
