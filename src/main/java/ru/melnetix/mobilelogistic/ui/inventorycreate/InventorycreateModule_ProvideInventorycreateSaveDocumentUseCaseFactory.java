/*
 * Supplies InventorycreateSaveDocumentUseCase built by InventorycreateModule from an
 * InventorycreateRepository. get() resolves the repository provider on every call and routes the
 * result through the static provide method, which rejects a null use case. The factory holds only
 * the module and the provider, so every get() reaches the module anew.
 */
package ru.melnetix.mobilelogistic.ui.inventorycreate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.repository.InventorycreateRepository;
import ru.melnetix.domain.usecases.inventorycreate.InventorycreateSaveDocumentUseCase;

/**
 * Affects compiler warnings only; runtime behaviour is the same without it.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InventorycreateModule_ProvideInventorycreateSaveDocumentUseCaseFactory implements Factory<InventorycreateSaveDocumentUseCase> {
  private final InventorycreateModule module;

  // Resolved lazily in get(); a null provider passed to the constructor shows up only there, as a
  // NullPointerException.
  private final Provider<InventorycreateRepository> repositoryProvider;

  public InventorycreateModule_ProvideInventorycreateSaveDocumentUseCaseFactory(
      InventorycreateModule module, Provider<InventorycreateRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public InventorycreateSaveDocumentUseCase get() {
    return provideInventorycreateSaveDocumentUseCase(module, repositoryProvider.get());
  }

  public static InventorycreateModule_ProvideInventorycreateSaveDocumentUseCaseFactory create(
      InventorycreateModule module, Provider<InventorycreateRepository> repositoryProvider) {
    return new InventorycreateModule_ProvideInventorycreateSaveDocumentUseCaseFactory(module, repositoryProvider);
  }

  // Callable without a provider when the repository is already at hand; the module is called
  // exactly once per invocation.
  public static InventorycreateSaveDocumentUseCase provideInventorycreateSaveDocumentUseCase(
      InventorycreateModule instance, InventorycreateRepository repository) {
    // A null from the module method throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideInventorycreateSaveDocumentUseCase(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
