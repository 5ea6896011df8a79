/*
 * Builds a LoginPresenter by calling its constructor directly with three use cases from providers,
 * in the order login, set-db, authorization. LoginModule_ProvidePresenterFactory goes through a
 * module method and checks the result for null; neither step happens here.
 */
package ru.melnetix.mobilelogistic.ui.login;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.melnetix.domain.usecases.login.LoginGetAuthorizationUseCase;
import ru.melnetix.domain.usecases.login.LoginSetDbUseCase;
import ru.melnetix.domain.usecases.login.LoginUseCase;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<LoginSetDbUseCase> loginSetDbUseCaseProvider;

  private final Provider<LoginGetAuthorizationUseCase> loginGetAuthorizationUseCaseProvider;

  public LoginPresenter_Factory(
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<LoginSetDbUseCase> loginSetDbUseCaseProvider,
      Provider<LoginGetAuthorizationUseCase> loginGetAuthorizationUseCaseProvider) {
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.loginSetDbUseCaseProvider = loginSetDbUseCaseProvider;
    this.loginGetAuthorizationUseCaseProvider = loginGetAuthorizationUseCaseProvider;
  }

  @Override
  public LoginPresenter get() {
    // Every get resolves all three providers and constructs a new presenter. Nothing is cached
    // here, so sharing one presenter needs a caching wrapper around this factory.
    return new LoginPresenter(
        loginUseCaseProvider.get(),
        loginSetDbUseCaseProvider.get(),
        loginGetAuthorizationUseCaseProvider.get());
  }

  public static LoginPresenter_Factory create(
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<LoginSetDbUseCase> loginSetDbUseCaseProvider,
      Provider<LoginGetAuthorizationUseCase> loginGetAuthorizationUseCaseProvider) {
    return new LoginPresenter_Factory(
        loginUseCaseProvider, loginSetDbUseCaseProvider, loginGetAuthorizationUseCaseProvider);
  }

  /**
   * Proxies {@link LoginPresenter#LoginPresenter(LoginUseCase, LoginSetDbUseCase,
   * LoginGetAuthorizationUseCase)}.
   */
  public static LoginPresenter newInstance(
      LoginUseCase loginUseCase,
      LoginSetDbUseCase loginSetDbUseCase,
      LoginGetAuthorizationUseCase loginGetAuthorizationUseCase) {
    // Constructs the presenter from objects the caller already holds, without touching any
    // provider.
    return new LoginPresenter(loginUseCase, loginSetDbUseCase, loginGetAuthorizationUseCase);
  }
}
