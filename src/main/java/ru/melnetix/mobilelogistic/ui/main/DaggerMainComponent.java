/*
 * Builds the objects the main screen needs and injects a presenter into a MainView. The Builder
 * collects an optional MainModule and a required AppComponent. If no module was given, it creates
 * one with the no-argument constructor. initialize then chains the module's factories: context,
 * DbAdapter, repository, currencies use case, presenter. The repository, use case and presenter
 * providers are wrapped in DoubleCheck, so each object is created once per component and reused by
 * later injections. The context and DbAdapter providers are not wrapped, so they are resolved
 * again whenever something pulls from them.
 */
package ru.melnetix.mobilelogistic.ui.main;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.data.dao.DbAdapter;
import ru.melnetix.data.dao.DbAdapter_Factory;
import ru.melnetix.domain.repository.MainRepository;
import ru.melnetix.domain.usecases.MainCurrenciesUseCase;
import ru.melnetix.mobilelogistic.di.AppComponent;

public final class DaggerMainComponent implements MainComponent {
  private Provider<MainPresenter> providePresenterProvider;

  private Provider<MainCurrenciesUseCase> provideMainCurrenciesUseCaseProvider;

  private Provider<MainRepository> provideMainRepositoryProvider;

  private Provider<DbAdapter> dbAdapterProvider;

  private Provider<Context> provideContextProvider;

  private DaggerMainComponent(MainModule mainModuleParam, AppComponent appComponent) {

    initialize(mainModuleParam, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final MainModule mainModuleParam, final AppComponent appComponent) {
    // The nested assignments run innermost first: context provider, DbAdapter provider,
    // repository, use case, presenter. provideContextProvider is assigned inside the
    // DbAdapter_Factory call before it is passed again as the repository factory's third argument.
    // That is why both the DbAdapter and the repository read the same context provider.
    this.providePresenterProvider = DoubleCheck.provider(MainModule_ProvidePresenterFactory.create(mainModuleParam, provideMainCurrenciesUseCaseProvider = DoubleCheck.provider(MainModule_ProvideMainCurrenciesUseCaseFactory.create(mainModuleParam, provideMainRepositoryProvider = DoubleCheck.provider(MainModule_ProvideMainRepositoryFactory.create(mainModuleParam, dbAdapterProvider = DbAdapter_Factory.create(provideContextProvider = MainModule_ProvideContextFactory.create(mainModuleParam)), provideContextProvider))))));
  }

  @Override
  public void inject(MainView view) {
    injectMainView(view);
  }

  private MainView injectMainView(MainView instance) {
    // The first call builds the whole chain through the DoubleCheck providers. Every later
    // MainView injected by this component receives that same presenter instance.
    MainView_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private MainModule mainModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder mainModule(MainModule mainModule) {
      // checkNotNull throws on a null argument, so passing null fails here rather than silently
      // falling back to the default module in build.
      this.mainModule = Preconditions.checkNotNull(mainModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public MainComponent build() {
      if (mainModule == null) {
        this.mainModule = new MainModule();
      }
      // Fails when appComponent() was never called, because unlike the module this dependency has
      // no default.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMainComponent(mainModule, appComponent);
    }
  }
}
