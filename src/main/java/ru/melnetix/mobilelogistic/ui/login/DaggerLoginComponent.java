/*
 * Wires the login screen's object graph and puts a LoginPresenter into a LoginView. The Builder
 * collects a LoginModule and an AppComponent, and build creates the component. The constructor
 * runs initialize once to link the provider chains: the plain login use case, then context,
 * DbAdapter, the login repository, the two repository-based use cases and finally the presenter.
 * Every link except context and DbAdapter is wrapped in DoubleCheck, so it yields one instance per
 * component. The two unwrapped links call the module or constructor again on each request. inject
 * takes the cached presenter from this chain and sets it on the view.
 */
package ru.melnetix.mobilelogistic.ui.login;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.data.dao.DbAdapter;
import ru.melnetix.data.dao.DbAdapter_Factory;
import ru.melnetix.domain.repository.LoginRepository;
import ru.melnetix.domain.usecases.login.LoginGetAuthorizationUseCase;
import ru.melnetix.domain.usecases.login.LoginSetDbUseCase;
import ru.melnetix.domain.usecases.login.LoginUseCase;
import ru.melnetix.mobilelogistic.di.AppComponent;

public final class DaggerLoginComponent implements LoginComponent {
  private Provider<LoginUseCase> provideLoginUseCaseProvider;

  private Provider<DbAdapter> dbAdapterProvider;

  private Provider<Context> provideContextProvider;

  private Provider<LoginRepository> provideSetDbRepositoryProvider;

  private Provider<LoginSetDbUseCase> provideLoginSetDbUseCaseProvider;

  private Provider<LoginGetAuthorizationUseCase> provideLoginGetAuthorizationUseCaseProvider;

  private Provider<LoginPresenter> providePresenterProvider;

  private DaggerLoginComponent(LoginModule loginModuleParam, AppComponent appComponentParam) {
    initialize(loginModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final LoginModule loginModuleParam, final AppComponent appComponentParam) {
    // Each field is set before it is handed to a later create call, because create captures the
    // provider reference as it is at that moment.
    this.provideLoginUseCaseProvider =
        DoubleCheck.provider(LoginModule_ProvideLoginUseCaseFactory.create(loginModuleParam));
    this.provideContextProvider = LoginModule_ProvideContextFactory.create(loginModuleParam);
    // This link has no caching wrapper. The adapter is built only when the cached repository is
    // first created, since that is the only link reading from it.
    this.dbAdapterProvider = DbAdapter_Factory.create(provideContextProvider);
    this.provideSetDbRepositoryProvider =
        DoubleCheck.provider(
            LoginModule_ProvideSetDbRepositoryFactory.create(
                loginModuleParam, dbAdapterProvider, provideContextProvider));
    this.provideLoginSetDbUseCaseProvider =
        DoubleCheck.provider(
            LoginModule_ProvideLoginSetDbUseCaseFactory.create(
                loginModuleParam, provideSetDbRepositoryProvider));
    this.provideLoginGetAuthorizationUseCaseProvider =
        DoubleCheck.provider(
            LoginModule_ProvideLoginGetAuthorizationUseCaseFactory.create(
                loginModuleParam, provideSetDbRepositoryProvider));
    this.providePresenterProvider =
        DoubleCheck.provider(
            LoginModule_ProvidePresenterFactory.create(
                loginModuleParam,
                provideLoginUseCaseProvider,
                provideLoginSetDbUseCaseProvider,
                provideLoginGetAuthorizationUseCaseProvider));
  }

  @Override
  public void inject(LoginView loginView) {
    injectLoginView(loginView);
  }

  private LoginView injectLoginView(LoginView instance) {
    // The presenter provider is wrapped in DoubleCheck, so several views injected through one
    // component all receive the same presenter.
    LoginView_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private LoginModule loginModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder loginModule(LoginModule loginModule) {
      // checkNotNull rejects null when the setter is called, so the null tests in build only catch
      // setters that were never called.
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * A missing LoginModule is replaced by a default one, but a missing AppComponent ends in
     * IllegalStateException, so appComponent must be called before build.
     */
    public LoginComponent build() {
      if (loginModule == null) {
        this.loginModule = new LoginModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(loginModule, appComponent);
    }
  }
}
