/*
 * Supplies the DocstoreditInsertDocumentUseCase that TaskDocstoreditModule builds from a
 * DocstoreditRepository. The factory holds the module and a repository provider. Each get()
 * fetches a repository, lets the static provide method call the module, and returns the use case
 * after a null check.
 */
package ru.melnetix.mobilelogistic.ui.docstoredit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.repository.DocstoreditRepository;
import ru.melnetix.domain.usecases.docstoredit.DocstoreditInsertDocumentUseCase;

public final class TaskDocstoreditModule_ProvideDocstoreditInsertDocumentUseCaseFactory
    implements Factory<DocstoreditInsertDocumentUseCase> {
  private final TaskDocstoreditModule module;

  private final Provider<DocstoreditRepository> docstoreditRepositoryProvider;

  public TaskDocstoreditModule_ProvideDocstoreditInsertDocumentUseCaseFactory(
      TaskDocstoreditModule module,
      Provider<DocstoreditRepository> docstoreditRepositoryProvider) {
    this.module = module;
    this.docstoreditRepositoryProvider = docstoreditRepositoryProvider;
  }

  @Override
  public DocstoreditInsertDocumentUseCase get() {
    // Nothing is cached, so every call fetches a repository and asks the module for a use case
    // again.
    return provideDocstoreditInsertDocumentUseCase(
        module, docstoreditRepositoryProvider.get());
  }

  /**
   * Works like the constructor and stores the arguments without checking them; a null provider
   * fails only on the first get().
   */
  public static TaskDocstoreditModule_ProvideDocstoreditInsertDocumentUseCaseFactory create(
      TaskDocstoreditModule module,
      Provider<DocstoreditRepository> docstoreditRepositoryProvider) {
    return new TaskDocstoreditModule_ProvideDocstoreditInsertDocumentUseCaseFactory(
        module, docstoreditRepositoryProvider);
  }

  /**
   * Throws a NullPointerException with the given message when the module returns null; otherwise
   * returns the module's use case as is.
   */
  public static DocstoreditInsertDocumentUseCase provideDocstoreditInsertDocumentUseCase(
      TaskDocstoreditModule instance, DocstoreditRepository docstoreditRepository) {
    return Preconditions.checkNotNull(
        instance.provideDocstoreditInsertDocumentUseCase(docstoreditRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
