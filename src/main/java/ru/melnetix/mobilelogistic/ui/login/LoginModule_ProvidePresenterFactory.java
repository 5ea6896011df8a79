/*
 * Builds the LoginPresenter through LoginModule.providePresenter instead of the presenter's
 * constructor, so the presenter is whatever that method returns. get resolves three use case
 * providers in a fixed order (login, set-db, authorization) and passes the results in the same
 * order. Resolving the set-db provider first can trigger creation of the shared repository when
 * the component has not built it yet. DaggerLoginComponent wraps this factory in DoubleCheck, so
 * the module method runs once and every injected LoginView gets the same presenter.
 */
package ru.melnetix.mobilelogistic.ui.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.usecases.login.LoginGetAuthorizationUseCase;
import ru.melnetix.domain.usecases.login.LoginSetDbUseCase;
import ru.melnetix.domain.usecases.login.LoginUseCase;

public final class LoginModule_ProvidePresenterFactory implements Factory<LoginPresenter> {
  private final LoginModule module;

  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<LoginSetDbUseCase> loginSetDbUseCaseProvider;

  private final Provider<LoginGetAuthorizationUseCase> loginGetAuthorizationUseCaseProvider;

  public LoginModule_ProvidePresenterFactory(
      LoginModule module,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<LoginSetDbUseCase> loginSetDbUseCaseProvider,
      Provider<LoginGetAuthorizationUseCase> loginGetAuthorizationUseCaseProvider) {
    this.module = module;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.loginSetDbUseCaseProvider = loginSetDbUseCaseProvider;
    this.loginGetAuthorizationUseCaseProvider = loginGetAuthorizationUseCaseProvider;
  }

  @Override
  public LoginPresenter get() {
    // All three use cases are obtained before the module method runs, so a failure in any provider
    // stops presenter creation before the module is called.
    return providePresenter(
        module,
        loginUseCaseProvider.get(),
        loginSetDbUseCaseProvider.get(),
        loginGetAuthorizationUseCaseProvider.get());
  }

  public static LoginModule_ProvidePresenterFactory create(
      LoginModule module,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<LoginSetDbUseCase> loginSetDbUseCaseProvider,
      Provider<LoginGetAuthorizationUseCase> loginGetAuthorizationUseCaseProvider) {
    return new LoginModule_ProvidePresenterFactory(
        module, loginUseCaseProvider, loginSetDbUseCaseProvider, loginGetAuthorizationUseCaseProvider);
  }

  /**
   * Proxies {@link LoginModule#providePresenter(LoginUseCase, LoginSetDbUseCase,
   * LoginGetAuthorizationUseCase)}.
   */
  public static LoginPresenter providePresenter(
      LoginModule instance,
      LoginUseCase loginUseCase,
      LoginSetDbUseCase loginSetDbUseCase,
      LoginGetAuthorizationUseCase loginGetAuthorizationUseCase) {
    // A null presenter from the module ends in NullPointerException here, before it could be
    // assigned to a view.
    return Preconditions.checkNotNull(
        instance.providePresenter(loginUseCase, loginSetDbUseCase, loginGetAuthorizationUseCase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
