/*
 * Supplies the use case that loads a saved document, calling
 * DocstoreModule.provideDocstoreLoadSavedDocumentUseCase with a repository taken from the held
 * provider on each get(). No result is kept between calls. A null return is turned into a
 * NullPointerException carrying the message shown. The presenter receives this use case through a
 * provider that DaggerDocstoreComponent caches, so in that wiring the module method runs only
 * once.
 */
package ru.melnetix.mobilelogistic.ui.docstore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.repository.DocstoreRepository;
import ru.melnetix.domain.usecases.docstore.DocstoreLoadSavedDocumentUseCase;

public final class DocstoreModule_ProvideDocstoreLoadSavedDocumentUseCaseFactory
    implements Factory<DocstoreLoadSavedDocumentUseCase> {
  private final DocstoreModule module;

  private final Provider<DocstoreRepository> docstoreRepositoryProvider;

  public DocstoreModule_ProvideDocstoreLoadSavedDocumentUseCaseFactory(
      DocstoreModule module, Provider<DocstoreRepository> docstoreRepositoryProvider) {
    this.module = module;
    this.docstoreRepositoryProvider = docstoreRepositoryProvider;
  }

  @Override
  public DocstoreLoadSavedDocumentUseCase get() {
    // get() does the repository lookup and the module call in that order, every time it is
    // invoked.
    return provideDocstoreLoadSavedDocumentUseCase(module, docstoreRepositoryProvider.get());
  }

  public static DocstoreModule_ProvideDocstoreLoadSavedDocumentUseCaseFactory create(
      DocstoreModule module, Provider<DocstoreRepository> docstoreRepositoryProvider) {
    return new DocstoreModule_ProvideDocstoreLoadSavedDocumentUseCaseFactory(
        module, docstoreRepositoryProvider);
  }

  public static DocstoreLoadSavedDocumentUseCase provideDocstoreLoadSavedDocumentUseCase(
      DocstoreModule instance, DocstoreRepository docstoreRepository) {
    return Preconditions.checkNotNull(
        instance.provideDocstoreLoadSavedDocumentUseCase(docstoreRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
