/*
 * Supplies the checkrfiddetail use case by wrapping CheckrfiddetailModule. get delegates to the
 * static provideCheckrfiddetailUseCase, which calls the module and rejects a null result. Nothing
 * is cached, so each get asks the module again.
 */
package ru.melnetix.mobilelogistic.ui.checkrfiddetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.melnetix.domain.usecases.CheckrfiddetailUseCase;

public final class CheckrfiddetailModule_ProvideCheckrfiddetailUseCaseFactory implements Factory<CheckrfiddetailUseCase> {
  private final CheckrfiddetailModule module;

  public CheckrfiddetailModule_ProvideCheckrfiddetailUseCaseFactory(CheckrfiddetailModule module) {
    this.module = module;
  }

  @Override
  public CheckrfiddetailUseCase get() {
    return provideCheckrfiddetailUseCase(module);
  }

  public static CheckrfiddetailModule_ProvideCheckrfiddetailUseCaseFactory create(
      CheckrfiddetailModule module) {
    return new CheckrfiddetailModule_ProvideCheckrfiddetailUseCaseFactory(module);
  }

  public static CheckrfiddetailUseCase provideCheckrfiddetailUseCase(CheckrfiddetailModule instance) {
    // checkNotNull throws NullPointerException with this message if the module returns null, so a
    // missing use case fails at injection rather than at first use.
    return Preconditions.checkNotNull(instance.provideCheckrfiddetailUseCase(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
