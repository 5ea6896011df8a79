/*
 * Supplies InventorycreateUpdateDocumentUseCase by passing a repository from its provider to
 * InventorycreateModule. The constructor only stores the module and the provider; get() resolves
 * the repository and delegates to the static provide method, which also serves callers that
 * already hold a repository. No result is kept, so repeated get() calls each ask both the provider
 * and the module again.
 */
package ru.melnetix.mobilelogistic.ui.inventorycreate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.repository.InventorycreateRepository;
import ru.melnetix.domain.usecases.inventorycreate.InventorycreateUpdateDocumentUseCase;

/**
 * Only suppresses compiler warnings about raw and unchecked types.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InventorycreateModule_ProvideInventorycreateUpdateDocumentUseCaseFactory implements Factory<InventorycreateUpdateDocumentUseCase> {
  private final InventorycreateModule module;

  private final Provider<InventorycreateRepository> repositoryProvider;

  public InventorycreateModule_ProvideInventorycreateUpdateDocumentUseCaseFactory(
      InventorycreateModule module, Provider<InventorycreateRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public InventorycreateUpdateDocumentUseCase get() {
    // A provider that throws stops this call before the module is reached.
    return provideInventorycreateUpdateDocumentUseCase(module, repositoryProvider.get());
  }

  public static InventorycreateModule_ProvideInventorycreateUpdateDocumentUseCaseFactory create(
      InventorycreateModule module, Provider<InventorycreateRepository> repositoryProvider) {
    return new InventorycreateModule_ProvideInventorycreateUpdateDocumentUseCaseFactory(module, repositoryProvider);
  }

  // Shared by get() and by direct callers, so the null check below applies on both paths.
  public static InventorycreateUpdateDocumentUseCase provideInventorycreateUpdateDocumentUseCase(
      InventorycreateModule instance, InventorycreateRepository repository) {
    // A null from the module method throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideInventorycreateUpdateDocumentUseCase(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
