/*
 * Wires the splash screen: a built component holds a memoized SplashUseCase provider that feeds a
 * memoized SplashPresenter provider, and inject() hands that presenter to a SplashView. Build it
 * only through builder(), which supplies a default SplashModule when none is given and requires an
 * AppComponent.
 */
package ru.melnetix.mobilelogistic.ui.splash;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.usecases.SplashUseCase;
import ru.melnetix.mobilelogistic.di.AppComponent;

public final class DaggerSplashComponent implements SplashComponent {
  private Provider<SplashUseCase> provideSplashUseCaseProvider;

  private Provider<SplashPresenter> providePresenterProvider;

  private DaggerSplashComponent(SplashModule splashModuleParam, AppComponent appComponentParam) {

    initialize(splashModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. The presenter factory keeps the use-case provider reference it is given,
   * so that field must be set first, or the presenter would later receive null. DoubleCheck caches
   * the first result, so each component yields one use case and one presenter.
   */
  private void initialize(final SplashModule splashModuleParam, AppComponent appComponentParam) {
    this.provideSplashUseCaseProvider = DoubleCheck.provider(SplashModule_ProvideSplashUseCaseFactory.create(splashModuleParam));
    this.providePresenterProvider = DoubleCheck.provider(SplashModule_ProvidePresenterFactory.create(splashModuleParam, provideSplashUseCaseProvider));
  }

  @Override
  public void inject(SplashView splashView) {
    injectSplashView(splashView);
  }

  private SplashView injectSplashView(SplashView instance) {
    SplashView_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private SplashModule splashModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder splashModule(SplashModule splashModule) {
      this.splashModule = Preconditions.checkNotNull(splashModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if appComponent was never set.
     */
    public SplashComponent build() {
      if (splashModule == null) {
        this.splashModule = new SplashModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSplashComponent(splashModule, appComponent);
    }
  }
}
