/*
 * Builds a DocstorePresenter by calling its constructor directly with the same four use cases.
 * Unlike the module-based factory, no module method is involved, so the presenter's constructor
 * alone decides how they are wired. Providers are stored at construction and only queried inside
 * get.
 */
package ru.melnetix.mobilelogistic.ui.docstore;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.melnetix.domain.usecases.docstore.DocstoreDeleteDocUseCase;
import ru.melnetix.domain.usecases.docstore.DocstoreLoadSavedDocDataUseCase;
import ru.melnetix.domain.usecases.docstore.DocstoreLoadSavedDocumentUseCase;
import ru.melnetix.domain.usecases.docstore.DocstoreUseCase;

/**
 * Exposes the presenter's constructor through the Factory interface so that it can be used
 * wherever a Provider of DocstorePresenter is expected.
 */
public final class DocstorePresenter_Factory implements Factory<DocstorePresenter> {
  private final Provider<DocstoreUseCase> useCaseProvider;

  private final Provider<DocstoreDeleteDocUseCase> docstoreDeleteDocUseCaseProvider;

  private final Provider<DocstoreLoadSavedDocumentUseCase> docstoreLoadSavedDocumentUseCaseProvider;

  private final Provider<DocstoreLoadSavedDocDataUseCase> docstoreLoadSavedDocDataUseCaseProvider;

  public DocstorePresenter_Factory(Provider<DocstoreUseCase> useCaseProvider,
      Provider<DocstoreDeleteDocUseCase> docstoreDeleteDocUseCaseProvider,
      Provider<DocstoreLoadSavedDocumentUseCase> docstoreLoadSavedDocumentUseCaseProvider,
      Provider<DocstoreLoadSavedDocDataUseCase> docstoreLoadSavedDocDataUseCaseProvider) {
    this.useCaseProvider = useCaseProvider;
    this.docstoreDeleteDocUseCaseProvider = docstoreDeleteDocUseCaseProvider;
    this.docstoreLoadSavedDocumentUseCaseProvider = docstoreLoadSavedDocumentUseCaseProvider;
    this.docstoreLoadSavedDocDataUseCaseProvider = docstoreLoadSavedDocDataUseCaseProvider;
  }

  @Override
  public DocstorePresenter get() {
    // Every call resolves all four providers in the constructor's parameter order and returns a
    // new presenter, because nothing here caches the result.
    return newInstance(useCaseProvider.get(), docstoreDeleteDocUseCaseProvider.get(), docstoreLoadSavedDocumentUseCaseProvider.get(), docstoreLoadSavedDocDataUseCaseProvider.get());
  }

  /**
   * Static factory that forwards the four providers unchanged to the constructor.
   */
  public static DocstorePresenter_Factory create(Provider<DocstoreUseCase> useCaseProvider,
      Provider<DocstoreDeleteDocUseCase> docstoreDeleteDocUseCaseProvider,
      Provider<DocstoreLoadSavedDocumentUseCase> docstoreLoadSavedDocumentUseCaseProvider,
      Provider<DocstoreLoadSavedDocDataUseCase> docstoreLoadSavedDocDataUseCaseProvider) {
    return new DocstorePresenter_Factory(useCaseProvider, docstoreDeleteDocUseCaseProvider, docstoreLoadSavedDocumentUseCaseProvider, docstoreLoadSavedDocDataUseCaseProvider);
  }

  /**
   * Direct constructor call. Parameter order must match DocstorePresenter's constructor, or the
   * use cases end up in the wrong slots.
   */
  public static DocstorePresenter newInstance(DocstoreUseCase useCase,
      DocstoreDeleteDocUseCase docstoreDeleteDocUseCase,
      DocstoreLoadSavedDocumentUseCase docstoreLoadSavedDocumentUseCase,
      DocstoreLoadSavedDocDataUseCase docstoreLoadSavedDocDataUseCase) {
    // Arguments are passed as given, with no null check, unlike the module-based path.
    return new DocstorePresenter(useCase, docstoreDeleteDocUseCase, docstoreLoadSavedDocumentUseCase, docstoreLoadSavedDocDataUseCase);
  }
}
