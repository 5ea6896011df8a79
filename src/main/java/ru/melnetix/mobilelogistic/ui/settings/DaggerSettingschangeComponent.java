/*
 * Builds and holds the dependency graph for the settings-change screen. The builder gathers a
 * SettingschangeModule and a required AppComponent. initialize then links a use-case provider into
 * a presenter provider, and inject passes the presenter to a SettingschangeView. DoubleCheck
 * caches each provider's first result, so all views injected through one component instance share
 * one presenter, which in turn holds one use case.
 */
package ru.melnetix.mobilelogistic.ui.settings;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.usecases.SettingschangeUseCase;
import ru.melnetix.mobilelogistic.di.AppComponent;

public final class DaggerSettingschangeComponent implements SettingschangeComponent {
  private Provider<SettingschangeUseCase> provideSettingschangeUseCaseProvider;

  private Provider<SettingschangePresenter> providePresenterProvider;

  private DaggerSettingschangeComponent(SettingschangeModule settingschangeModuleParam,
      AppComponent appComponent) {

    initialize(settingschangeModuleParam, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final SettingschangeModule settingschangeModuleParam,
      final AppComponent appComponent) {
    this.provideSettingschangeUseCaseProvider = DoubleCheck.provider(SettingschangeModule_ProvideSettingschangeUseCaseFactory.create(settingschangeModuleParam));
    // Order matters here: the presenter factory receives the use-case provider field as it stands
    // at this point, so that field must already be set.
    this.providePresenterProvider = DoubleCheck.provider(SettingschangeModule_ProvidePresenterFactory.create(settingschangeModuleParam, provideSettingschangeUseCaseProvider));
  }

  @Override
  public void inject(SettingschangeView view) {
    injectSettingschangeView(view);
  }

  private SettingschangeView injectSettingschangeView(SettingschangeView instance) {
    SettingschangeView_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private SettingschangeModule settingschangeModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder settingschangeModule(SettingschangeModule settingschangeModule) {
      this.settingschangeModule = Preconditions.checkNotNull(settingschangeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The module is optional and falls back to a new SettingschangeModule. The AppComponent is
     * mandatory: leaving it unset makes checkBuilderRequirement throw IllegalStateException.
     */
    public SettingschangeComponent build() {
      if (settingschangeModule == null) {
        this.settingschangeModule = new SettingschangeModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSettingschangeComponent(settingschangeModule, appComponent);
    }
  }
}
