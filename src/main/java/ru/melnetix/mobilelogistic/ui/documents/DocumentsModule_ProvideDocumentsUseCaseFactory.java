/*
 * Turns a DocumentViewRepository into a DocumentsUseCase through the module's
 * provideDocumentsUseCase. The repository is read from its provider on every get. The component
 * passes in its cached repository provider, so repeated use-case builds share one repository even
 * though this class caches nothing.
 */
package ru.melnetix.mobilelogistic.ui.documents;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.repository.DocumentViewRepository;
import ru.melnetix.domain.usecases.DocumentsUseCase;

public final class DocumentsModule_ProvideDocumentsUseCaseFactory implements Factory<DocumentsUseCase> {
  private final DocumentsModule module;

  private final Provider<DocumentViewRepository> repositoryProvider;

  public DocumentsModule_ProvideDocumentsUseCaseFactory(DocumentsModule module,
      Provider<DocumentViewRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DocumentsUseCase get() {
    return provideDocumentsUseCase(module, repositoryProvider.get());
  }

  public static DocumentsModule_ProvideDocumentsUseCaseFactory create(DocumentsModule module,
      Provider<DocumentViewRepository> repositoryProvider) {
    return new DocumentsModule_ProvideDocumentsUseCaseFactory(module, repositoryProvider);
  }

  public static DocumentsUseCase provideDocumentsUseCase(DocumentsModule instance,
      DocumentViewRepository repository) {
    // A null use case from the module raises NullPointerException with the message shown, instead
    // of reaching the presenter.
    return Preconditions.checkNotNull(instance.provideDocumentsUseCase(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
