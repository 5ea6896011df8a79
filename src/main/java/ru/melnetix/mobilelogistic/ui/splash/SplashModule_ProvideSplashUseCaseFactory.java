/*
 * Asks the stored SplashModule for a SplashUseCase on each get(). DaggerSplashComponent wraps it
 * in DoubleCheck so that one instance is kept per component.
 */
package ru.melnetix.mobilelogistic.ui.splash;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.melnetix.domain.usecases.SplashUseCase;

public final class SplashModule_ProvideSplashUseCaseFactory implements Factory<SplashUseCase> {
  private final SplashModule module;

  public SplashModule_ProvideSplashUseCaseFactory(SplashModule module) {
    this.module = module;
  }

  @Override
  public SplashUseCase get() {
    return provideSplashUseCase(module);
  }

  public static SplashModule_ProvideSplashUseCaseFactory create(SplashModule module) {
    return new SplashModule_ProvideSplashUseCaseFactory(module);
  }

  /**
   * A null result from the module raises a NullPointerException rather than being passed on.
   */
  public static SplashUseCase provideSplashUseCase(SplashModule instance) {
    return Preconditions.checkNotNull(instance.provideSplashUseCase(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
