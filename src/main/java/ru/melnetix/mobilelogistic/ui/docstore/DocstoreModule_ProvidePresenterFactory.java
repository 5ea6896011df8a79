/*
 * Supplies a DocstorePresenter by taking one instance from each of four use-case providers and
 * passing them to DocstoreModule.providePresenter, so the module method decides how the presenter
 * is built. The constructor only stores the module and providers, and nothing is resolved until
 * get is called. A null result from the module is turned into an immediate exception.
 */
package ru.melnetix.mobilelogistic.ui.docstore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.usecases.docstore.DocstoreDeleteDocUseCase;
import ru.melnetix.domain.usecases.docstore.DocstoreLoadSavedDocDataUseCase;
import ru.melnetix.domain.usecases.docstore.DocstoreLoadSavedDocumentUseCase;
import ru.melnetix.domain.usecases.docstore.DocstoreUseCase;

/**
 * Holds providers rather than resolved use cases, so building this factory does not create any use
 * case.
 */
public final class DocstoreModule_ProvidePresenterFactory implements Factory<DocstorePresenter> {
  /**
   * The module instance whose providePresenter method is called on every get.
   */
  private final DocstoreModule module;

  private final Provider<DocstoreUseCase> docstoreUseCaseProvider;

  private final Provider<DocstoreDeleteDocUseCase> docstoreDeleteDocUseCaseProvider;

  private final Provider<DocstoreLoadSavedDocumentUseCase> docstoreLoadSavedDocumentUseCaseProvider;

  private final Provider<DocstoreLoadSavedDocDataUseCase> docstoreLoadSavedDocDataUseCaseProvider;

  public DocstoreModule_ProvidePresenterFactory(DocstoreModule module,
      Provider<DocstoreUseCase> docstoreUseCaseProvider,
      Provider<DocstoreDeleteDocUseCase> docstoreDeleteDocUseCaseProvider,
      Provider<DocstoreLoadSavedDocumentUseCase> docstoreLoadSavedDocumentUseCaseProvider,
      Provider<DocstoreLoadSavedDocDataUseCase> docstoreLoadSavedDocDataUseCaseProvider) {
    this.module = module;
    this.docstoreUseCaseProvider = docstoreUseCaseProvider;
    this.docstoreDeleteDocUseCaseProvider = docstoreDeleteDocUseCaseProvider;
    this.docstoreLoadSavedDocumentUseCaseProvider = docstoreLoadSavedDocumentUseCaseProvider;
    this.docstoreLoadSavedDocDataUseCaseProvider = docstoreLoadSavedDocDataUseCaseProvider;
  }

  @Override
  public DocstorePresenter get() {
    // Each call asks all four providers again and builds a new presenter through the module. No
    // result is cached here, so any caching must come from whoever wraps this factory. Whether the
    // use cases themselves are new instances depends on how those providers are scoped.
    return providePresenter(module, docstoreUseCaseProvider.get(), docstoreDeleteDocUseCaseProvider.get(), docstoreLoadSavedDocumentUseCaseProvider.get(), docstoreLoadSavedDocDataUseCaseProvider.get());
  }

  /**
   * Static entry point that only forwards to the constructor, with the same argument order.
   */
  public static DocstoreModule_ProvidePresenterFactory create(DocstoreModule module,
      Provider<DocstoreUseCase> docstoreUseCaseProvider,
      Provider<DocstoreDeleteDocUseCase> docstoreDeleteDocUseCaseProvider,
      Provider<DocstoreLoadSavedDocumentUseCase> docstoreLoadSavedDocumentUseCaseProvider,
      Provider<DocstoreLoadSavedDocDataUseCase> docstoreLoadSavedDocDataUseCaseProvider) {
    return new DocstoreModule_ProvidePresenterFactory(module, docstoreUseCaseProvider, docstoreDeleteDocUseCaseProvider, docstoreLoadSavedDocumentUseCaseProvider, docstoreLoadSavedDocDataUseCaseProvider);
  }

  /**
   * Lets callers that already hold the four use cases get a presenter without going through
   * providers.
   */
  public static DocstorePresenter providePresenter(DocstoreModule instance,
      DocstoreUseCase docstoreUseCase, DocstoreDeleteDocUseCase docstoreDeleteDocUseCase,
      DocstoreLoadSavedDocumentUseCase docstoreLoadSavedDocumentUseCase,
      DocstoreLoadSavedDocDataUseCase docstoreLoadSavedDocDataUseCase) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message, so null never reaches an injection site.
    return Preconditions.checkNotNull(instance.providePresenter(docstoreUseCase, docstoreDeleteDocUseCase, docstoreLoadSavedDocumentUseCase, docstoreLoadSavedDocDataUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
