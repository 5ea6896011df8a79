/*
 * Produces LoginSetDbUseCase through LoginModule.provideLoginSetDbUseCase, passing it the
 * repository taken from the stored provider on each get. DaggerLoginComponent gives this factory
 * the same repository provider it gives the authorization use case factory.
 */
package ru.melnetix.mobilelogistic.ui.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.repository.LoginRepository;
import ru.melnetix.domain.usecases.login.LoginSetDbUseCase;

public final class LoginModule_ProvideLoginSetDbUseCaseFactory implements Factory<LoginSetDbUseCase> {
  private final LoginModule module;

  private final Provider<LoginRepository> loginRepositoryProvider;

  public LoginModule_ProvideLoginSetDbUseCaseFactory(
      LoginModule module,
      Provider<LoginRepository> loginRepositoryProvider) {
    this.module = module;
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public LoginSetDbUseCase get() {
    // This factory caches nothing; DaggerLoginComponent wraps it in DoubleCheck, so get runs at
    // most once per component.
    return provideLoginSetDbUseCase(module, loginRepositoryProvider.get());
  }

  public static LoginModule_ProvideLoginSetDbUseCaseFactory create(
      LoginModule module,
      Provider<LoginRepository> loginRepositoryProvider) {
    return new LoginModule_ProvideLoginSetDbUseCaseFactory(module, loginRepositoryProvider);
  }

  /** Proxies {@link LoginModule#provideLoginSetDbUseCase(LoginRepository)}. */
  public static LoginSetDbUseCase provideLoginSetDbUseCase(
      LoginModule instance,
      LoginRepository repository) {
    // A null return from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideLoginSetDbUseCase(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
