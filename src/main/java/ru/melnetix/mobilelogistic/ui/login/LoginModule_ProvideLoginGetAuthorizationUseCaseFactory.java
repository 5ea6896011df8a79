/*
 * Produces LoginGetAuthorizationUseCase by handing a LoginRepository, pulled from the stored
 * provider, to LoginModule.provideLoginGetAuthorizationUseCase. get resolves the repository on
 * every call. In DaggerLoginComponent that provider is wrapped in DoubleCheck, so this use case
 * and LoginSetDbUseCase receive the same repository object.
 */
package ru.melnetix.mobilelogistic.ui.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.repository.LoginRepository;
import ru.melnetix.domain.usecases.login.LoginGetAuthorizationUseCase;

public final class LoginModule_ProvideLoginGetAuthorizationUseCaseFactory implements Factory<LoginGetAuthorizationUseCase> {
  private final LoginModule module;

  private final Provider<LoginRepository> loginRepositoryProvider;

  public LoginModule_ProvideLoginGetAuthorizationUseCaseFactory(
      LoginModule module,
      Provider<LoginRepository> loginRepositoryProvider) {
    this.module = module;
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public LoginGetAuthorizationUseCase get() {
    return provideLoginGetAuthorizationUseCase(module, loginRepositoryProvider.get());
  }

  public static LoginModule_ProvideLoginGetAuthorizationUseCaseFactory create(
      LoginModule module,
      Provider<LoginRepository> loginRepositoryProvider) {
    return new LoginModule_ProvideLoginGetAuthorizationUseCaseFactory(module, loginRepositoryProvider);
  }

  /** Proxies {@link LoginModule#provideLoginGetAuthorizationUseCase(LoginRepository)}. */
  public static LoginGetAuthorizationUseCase provideLoginGetAuthorizationUseCase(
      LoginModule instance,
      LoginRepository repository) {
    // The module's result is checked here, and a null raises NullPointerException with the fixed
    // message, so a null use case never reaches the presenter.
    return Preconditions.checkNotNull(
        instance.provideLoginGetAuthorizationUseCase(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
