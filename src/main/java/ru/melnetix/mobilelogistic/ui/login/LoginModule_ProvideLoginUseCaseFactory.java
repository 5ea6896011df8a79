/*
 * Supplies LoginUseCase by calling LoginModule.provideLoginUseCase, which needs no other graph
 * object, and rejects a null result.
 */
package ru.melnetix.mobilelogistic.ui.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.melnetix.domain.usecases.login.LoginUseCase;

public final class LoginModule_ProvideLoginUseCaseFactory implements Factory<LoginUseCase> {
  private final LoginModule module;

  public LoginModule_ProvideLoginUseCaseFactory(LoginModule module) {
    this.module = module;
  }

  @Override
  public LoginUseCase get() {
    // Each call invokes the module again; the single shared instance comes from the DoubleCheck
    // wrapper in DaggerLoginComponent.
    return provideLoginUseCase(module);
  }

  public static LoginModule_ProvideLoginUseCaseFactory create(LoginModule module) {
    return new LoginModule_ProvideLoginUseCaseFactory(module);
  }

  /** Proxies {@link LoginModule#provideLoginUseCase()}. */
  public static LoginUseCase provideLoginUseCase(LoginModule instance) {
    return Preconditions.checkNotNull(
        instance.provideLoginUseCase(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
