/*
 * Supplies a DocstoreditUpdateDocumentUseCase: get takes a DocstoreditRepository from its provider
 * and passes it, with the stored module, to
 * TaskDocstoreditModule.provideDocstoreditUpdateDocumentUseCase. Both fields are final and set
 * once, so a factory always delegates to the same module instance.
 */
package ru.melnetix.mobilelogistic.ui.docstoredit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.repository.DocstoreditRepository;
import ru.melnetix.domain.usecases.docstoredit.DocstoreditUpdateDocumentUseCase;

public final class TaskDocstoreditModule_ProvideDocstoreditUpdateDocumentUseCaseFactory implements Factory<DocstoreditUpdateDocumentUseCase> {
  private final TaskDocstoreditModule module;

  private final Provider<DocstoreditRepository> docstoreditRepositoryProvider;

  public TaskDocstoreditModule_ProvideDocstoreditUpdateDocumentUseCaseFactory(TaskDocstoreditModule module,
      Provider<DocstoreditRepository> docstoreditRepositoryProvider) {
    this.module = module;
    this.docstoreditRepositoryProvider = docstoreditRepositoryProvider;
  }

  @Override
  public DocstoreditUpdateDocumentUseCase get() {
    // Nothing is cached: two get calls mean two provider reads and two module calls.
    return provideDocstoreditUpdateDocumentUseCase(module, docstoreditRepositoryProvider.get());
  }

  public static TaskDocstoreditModule_ProvideDocstoreditUpdateDocumentUseCaseFactory create(TaskDocstoreditModule module,
      Provider<DocstoreditRepository> docstoreditRepositoryProvider) {
    return new TaskDocstoreditModule_ProvideDocstoreditUpdateDocumentUseCaseFactory(module, docstoreditRepositoryProvider);
  }

  public static DocstoreditUpdateDocumentUseCase provideDocstoreditUpdateDocumentUseCase(TaskDocstoreditModule instance,
      DocstoreditRepository docstoreditRepository) {
    // A null result is not returned; checkNotNull throws a NullPointerException with this text.
    return Preconditions.checkNotNull(instance.provideDocstoreditUpdateDocumentUseCase(docstoreditRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
