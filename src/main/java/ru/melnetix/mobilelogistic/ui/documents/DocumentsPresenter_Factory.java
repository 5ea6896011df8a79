/*
 * Creates a DocumentsPresenter by calling its constructor directly with a use case, without going
 * through the module. get takes a use case from the provider and builds a new presenter on every
 * call. newInstance does the same from a use case the caller already has.
 */
package ru.melnetix.mobilelogistic.ui.documents;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.melnetix.domain.usecases.DocumentsUseCase;

public final class DocumentsPresenter_Factory implements Factory<DocumentsPresenter> {
  private final Provider<DocumentsUseCase> useCaseProvider;

  public DocumentsPresenter_Factory(Provider<DocumentsUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public DocumentsPresenter get() {
    return new DocumentsPresenter(useCaseProvider.get());
  }

  public static DocumentsPresenter_Factory create(Provider<DocumentsUseCase> useCaseProvider) {
    return new DocumentsPresenter_Factory(useCaseProvider);
  }

  public static DocumentsPresenter newInstance(DocumentsUseCase useCase) {
    return new DocumentsPresenter(useCase);
  }
}
