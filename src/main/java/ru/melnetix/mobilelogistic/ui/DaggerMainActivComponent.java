/*
 * Injects the RFID access field into MainActivity, taking it from an AppModule. The builder
 * creates a new AppModule when none was set but requires an AppComponent, which the component does
 * not keep. Each inject call asks the module's provideRfidAccess again, because no provider caches
 * the result.
 */
package ru.melnetix.mobilelogistic.ui;

import dagger.internal.Preconditions;

import ru.melnetix.mobilelogistic.di.AppComponent;
import ru.melnetix.mobilelogistic.di.AppModule;
import ru.melnetix.mobilelogistic.di.AppModule_ProvideRfidAccessFactory;

public final class DaggerMainActivComponent implements MainActivComponent {
  private final AppModule appModule;

  private DaggerMainActivComponent(AppModule appModuleParam, AppComponent appComponent) {
    this.appModule = appModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(MainActivity view) {
    injectMainActivity(view);
  }

  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivity_MembersInjector.injectRfidManager(instance, AppModule_ProvideRfidAccessFactory.provideRfidAccess(appModule));
    return instance;
  }

  public static final class Builder {
    private AppModule appModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The module default comes first, so only a missing AppComponent fails;
     * checkBuilderRequirement then throws IllegalStateException.
     */
    public MainActivComponent build() {
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMainActivComponent(appModule, appComponent);
    }
  }
}
