/*
 * Supplies the general InventorycreateUseCase, built by InventorycreateModule from an
 * InventorycreateRepository. get() resolves the repository and hands it to the static provide
 * method, which calls the module and rejects a null result. No instance is kept here, so each
 * get() builds through the module again.
 */
package ru.melnetix.mobilelogistic.ui.inventorycreate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.repository.InventorycreateRepository;
import ru.melnetix.domain.usecases.inventorycreate.InventorycreateUseCase;

/**
 * Silences compiler warnings only; no behaviour depends on it.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InventorycreateModule_ProvideInventorycreateUseCaseFactory implements Factory<InventorycreateUseCase> {
  private final InventorycreateModule module;

  // Read in get() only; the same provider serves every call.
  private final Provider<InventorycreateRepository> repositoryProvider;

  public InventorycreateModule_ProvideInventorycreateUseCaseFactory(
      InventorycreateModule module, Provider<InventorycreateRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public InventorycreateUseCase get() {
    return provideInventorycreateUseCase(module, repositoryProvider.get());
  }

  public static InventorycreateModule_ProvideInventorycreateUseCaseFactory create(
      InventorycreateModule module, Provider<InventorycreateRepository> repositoryProvider) {
    return new InventorycreateModule_ProvideInventorycreateUseCaseFactory(module, repositoryProvider);
  }

  // Usable with a ready repository and no provider; the module method runs once per call.
  public static InventorycreateUseCase provideInventorycreateUseCase(
      InventorycreateModule instance, InventorycreateRepository repository) {
    // A null from the module method throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideInventorycreateUseCase(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
