/*
 * Adapts ServicesModule.provideServicesUseCase to the Factory interface with no further
 * dependencies. Every get calls the module again, so a single shared use case exists only when a
 * caching wrapper such as DoubleCheck sits in front.
 */
package ru.melnetix.mobilelogistic.ui.services;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.melnetix.domain.usecases.ServicesUseCase;

public final class ServicesModule_ProvideServicesUseCaseFactory implements Factory<ServicesUseCase> {
  private final ServicesModule module;

  public ServicesModule_ProvideServicesUseCaseFactory(ServicesModule module) {
    this.module = module;
  }

  @Override
  public ServicesUseCase get() {
    return provideServicesUseCase(module);
  }

  public static ServicesModule_ProvideServicesUseCaseFactory create(ServicesModule module) {
    return new ServicesModule_ProvideServicesUseCaseFactory(module);
  }

  public static ServicesUseCase provideServicesUseCase(ServicesModule instance) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideServicesUseCase(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
