/*
 * Adapts DirectoriesModule.provideDirectoriesUseCase to a Factory. Each get() calls the module
 * method again and caches nothing. A null result becomes a NullPointerException carrying the
 * message shown. Any single-instance behaviour comes from the DoubleCheck wrapper that the
 * component puts around this factory.
 */
package ru.melnetix.mobilelogistic.ui.directories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.melnetix.domain.usecases.DirectoriesUseCase;

public final class DirectoriesModule_ProvideDirectoriesUseCaseFactory
    implements Factory<DirectoriesUseCase> {
  private final DirectoriesModule module;

  public DirectoriesModule_ProvideDirectoriesUseCaseFactory(DirectoriesModule module) {
    this.module = module;
  }

  @Override
  public DirectoriesUseCase get() {
    return provideDirectoriesUseCase(module);
  }

  public static DirectoriesModule_ProvideDirectoriesUseCaseFactory create(
      DirectoriesModule module) {
    return new DirectoriesModule_ProvideDirectoriesUseCaseFactory(module);
  }

  public static DirectoriesUseCase provideDirectoriesUseCase(DirectoriesModule instance) {
    return Preconditions.checkNotNull(
        instance.provideDirectoriesUseCase(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
