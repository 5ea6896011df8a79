/*
 * Builds a DocumentsPresenter by giving a DocumentsUseCase from its provider to the module's
 * providePresenter. This is the last step before the view is injected. Its only state is the
 * module and the use-case provider.
 */
package ru.melnetix.mobilelogistic.ui.documents;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.usecases.DocumentsUseCase;

public final class DocumentsModule_ProvidePresenterFactory implements Factory<DocumentsPresenter> {
  private final DocumentsModule module;

  private final Provider<DocumentsUseCase> useCaseProvider;

  public DocumentsModule_ProvidePresenterFactory(DocumentsModule module,
      Provider<DocumentsUseCase> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public DocumentsPresenter get() {
    return providePresenter(module, useCaseProvider.get());
  }

  public static DocumentsModule_ProvidePresenterFactory create(DocumentsModule module,
      Provider<DocumentsUseCase> useCaseProvider) {
    return new DocumentsModule_ProvidePresenterFactory(module, useCaseProvider);
  }

  public static DocumentsPresenter providePresenter(DocumentsModule instance,
      DocumentsUseCase useCase) {
    // The static form lets a caller that already holds a use case skip the provider. A null
    // presenter is still rejected.
    return Preconditions.checkNotNull(instance.providePresenter(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
