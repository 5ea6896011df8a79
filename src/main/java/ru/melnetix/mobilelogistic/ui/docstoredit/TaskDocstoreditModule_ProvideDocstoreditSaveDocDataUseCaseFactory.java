/*
 * Supplies a DocstoreditSaveDocDataUseCase by handing a repository from its provider to
 * TaskDocstoreditModule.provideDocstoreditSaveDocDataUseCase. The constructor and create only
 * store the module and the provider; the repository is requested once per get call.
 */
package ru.melnetix.mobilelogistic.ui.docstoredit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.repository.DocstoreditRepository;
import ru.melnetix.domain.usecases.docstoredit.DocstoreditSaveDocDataUseCase;

public final class TaskDocstoreditModule_ProvideDocstoreditSaveDocDataUseCaseFactory implements Factory<DocstoreditSaveDocDataUseCase> {
  private final TaskDocstoreditModule module;

  private final Provider<DocstoreditRepository> docstoreditRepositoryProvider;

  public TaskDocstoreditModule_ProvideDocstoreditSaveDocDataUseCaseFactory(TaskDocstoreditModule module,
      Provider<DocstoreditRepository> docstoreditRepositoryProvider) {
    this.module = module;
    this.docstoreditRepositoryProvider = docstoreditRepositoryProvider;
  }

  @Override
  public DocstoreditSaveDocDataUseCase get() {
    // The repository provider is read here rather than in the constructor, so creating this
    // factory does not create a repository.
    return provideDocstoreditSaveDocDataUseCase(module, docstoreditRepositoryProvider.get());
  }

  public static TaskDocstoreditModule_ProvideDocstoreditSaveDocDataUseCaseFactory create(TaskDocstoreditModule module,
      Provider<DocstoreditRepository> docstoreditRepositoryProvider) {
    return new TaskDocstoreditModule_ProvideDocstoreditSaveDocDataUseCaseFactory(module, docstoreditRepositoryProvider);
  }

  public static DocstoreditSaveDocDataUseCase provideDocstoreditSaveDocDataUseCase(TaskDocstoreditModule instance,
      DocstoreditRepository docstoreditRepository) {
    // checkNotNull turns a null use case from the module into a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.provideDocstoreditSaveDocDataUseCase(docstoreditRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
