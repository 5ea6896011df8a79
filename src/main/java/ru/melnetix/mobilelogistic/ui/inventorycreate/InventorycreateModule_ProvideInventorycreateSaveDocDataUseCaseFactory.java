/*
 * Supplies an InventorycreateSaveDocDataUseCase by passing a repository from its provider to
 * InventorycreateModule.provideInventorycreateSaveDocDataUseCase. get reads the provider on every
 * call, so each call runs the module method again.
 */
package ru.melnetix.mobilelogistic.ui.inventorycreate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.repository.InventorycreateRepository;
import ru.melnetix.domain.usecases.inventorycreate.InventorycreateSaveDocDataUseCase;

/**
 * The suppression only silences unchecked and raw-type warnings; it has no effect at runtime.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InventorycreateModule_ProvideInventorycreateSaveDocDataUseCaseFactory implements Factory<InventorycreateSaveDocDataUseCase> {
  private final InventorycreateModule module;

  private final Provider<InventorycreateRepository> repositoryProvider;

  // Stores the module and the provider without calling either; the repository is first requested
  // in get.
  public InventorycreateModule_ProvideInventorycreateSaveDocDataUseCaseFactory(
      InventorycreateModule module, Provider<InventorycreateRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public InventorycreateSaveDocDataUseCase get() {
    return provideInventorycreateSaveDocDataUseCase(module, repositoryProvider.get());
  }

  public static InventorycreateModule_ProvideInventorycreateSaveDocDataUseCaseFactory create(
      InventorycreateModule module, Provider<InventorycreateRepository> repositoryProvider) {
    // Does the same as the constructor, as a static entry point.
    return new InventorycreateModule_ProvideInventorycreateSaveDocDataUseCaseFactory(module, repositoryProvider);
  }

  public static InventorycreateSaveDocDataUseCase provideInventorycreateSaveDocDataUseCase(
      InventorycreateModule instance, InventorycreateRepository repository) {
    // A null from the module method throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideInventorycreateSaveDocDataUseCase(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
