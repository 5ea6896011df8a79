/*
 * Supplies InventorycreateInsertDocumentUseCase by passing a repository to
 * InventorycreateModule.provideInventorycreateInsertDocumentUseCase. It follows the same shape as
 * the other use-case factories here. In DaggerInventorycreateComponent this provider is passed
 * last to the presenter factory and, like the others, is cached with DoubleCheck over the shared
 * repository.
 */
package ru.melnetix.mobilelogistic.ui.inventorycreate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.repository.InventorycreateRepository;
import ru.melnetix.domain.usecases.inventorycreate.InventorycreateInsertDocumentUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InventorycreateModule_ProvideInventorycreateInsertDocumentUseCaseFactory implements Factory<InventorycreateInsertDocumentUseCase> {
  private final InventorycreateModule module;

  // Requested on every get(); in the component this provider is the cached repository shared with
  // the other seven use cases.
  private final Provider<InventorycreateRepository> repositoryProvider;

  public InventorycreateModule_ProvideInventorycreateInsertDocumentUseCaseFactory(
      InventorycreateModule module, Provider<InventorycreateRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public InventorycreateInsertDocumentUseCase get() {
    // The repository is fetched first and then handed to the module; this class keeps no result
    // between calls.
    return provideInventorycreateInsertDocumentUseCase(module, repositoryProvider.get());
  }

  public static InventorycreateModule_ProvideInventorycreateInsertDocumentUseCaseFactory create(
      InventorycreateModule module, Provider<InventorycreateRepository> repositoryProvider) {
    return new InventorycreateModule_ProvideInventorycreateInsertDocumentUseCaseFactory(module, repositoryProvider);
  }

  public static InventorycreateInsertDocumentUseCase provideInventorycreateInsertDocumentUseCase(
      InventorycreateModule instance, InventorycreateRepository repository) {
    // A null use case is turned into a NullPointerException here, so the presenter never holds a
    // null insert use case.
    return Preconditions.checkNotNull(instance.provideInventorycreateInsertDocumentUseCase(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
