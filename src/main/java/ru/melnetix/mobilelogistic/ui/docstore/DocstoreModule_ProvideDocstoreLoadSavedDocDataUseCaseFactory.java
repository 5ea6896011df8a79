/*
 * Supplies the use case that loads saved document data, by passing a repository from the held
 * provider to DocstoreModule.provideDocstoreLoadSavedDocDataUseCase. get() caches nothing, and a
 * null use case becomes a NullPointerException with the message shown. In DaggerDocstoreComponent
 * this factory and its repository provider are both wrapped in DoubleCheck, so the module method
 * runs once per component.
 */
package ru.melnetix.mobilelogistic.ui.docstore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.repository.DocstoreRepository;
import ru.melnetix.domain.usecases.docstore.DocstoreLoadSavedDocDataUseCase;

public final class DocstoreModule_ProvideDocstoreLoadSavedDocDataUseCaseFactory
    implements Factory<DocstoreLoadSavedDocDataUseCase> {
  private final DocstoreModule module;

  private final Provider<DocstoreRepository> docstoreRepositoryProvider;

  public DocstoreModule_ProvideDocstoreLoadSavedDocDataUseCaseFactory(
      DocstoreModule module, Provider<DocstoreRepository> docstoreRepositoryProvider) {
    this.module = module;
    this.docstoreRepositoryProvider = docstoreRepositoryProvider;
  }

  @Override
  public DocstoreLoadSavedDocDataUseCase get() {
    return provideDocstoreLoadSavedDocDataUseCase(module, docstoreRepositoryProvider.get());
  }

  public static DocstoreModule_ProvideDocstoreLoadSavedDocDataUseCaseFactory create(
      DocstoreModule module, Provider<DocstoreRepository> docstoreRepositoryProvider) {
    return new DocstoreModule_ProvideDocstoreLoadSavedDocDataUseCaseFactory(
        module, docstoreRepositoryProvider);
  }

  /**
   * This is the static entry point for callers that already hold a repository. It applies the same
   * null check as get().
   */
  public static DocstoreLoadSavedDocDataUseCase provideDocstoreLoadSavedDocDataUseCase(
      DocstoreModule instance, DocstoreRepository docstoreRepository) {
    return Preconditions.checkNotNull(
        instance.provideDocstoreLoadSavedDocDataUseCase(docstoreRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
