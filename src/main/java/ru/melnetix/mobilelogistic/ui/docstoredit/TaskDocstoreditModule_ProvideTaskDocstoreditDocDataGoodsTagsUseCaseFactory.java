/*
 * Supplies a TaskDocstoreditDocDataGoodsTagsUseCase. On each get it takes a
 * TaskDocstoreditRepository from its provider, passes it to
 * TaskDocstoreditModule.provideTaskDocstoreditDocDataGoodsTagsUseCase and rejects a null result.
 */
package ru.melnetix.mobilelogistic.ui.docstoredit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.repository.TaskDocstoreditRepository;
import ru.melnetix.domain.usecases.tasksdocstoredit.TaskDocstoreditDocDataGoodsTagsUseCase;

public final class TaskDocstoreditModule_ProvideTaskDocstoreditDocDataGoodsTagsUseCaseFactory implements Factory<TaskDocstoreditDocDataGoodsTagsUseCase> {
  private final TaskDocstoreditModule module;

  /**
   * Despite its name, this provider yields a TaskDocstoreditRepository, not a
   * DocstoreditRepository.
   */
  private final Provider<TaskDocstoreditRepository> docstoreditRepositoryProvider;

  /**
   * Stores the module and the provider only; the repository is not requested until get runs.
   */
  public TaskDocstoreditModule_ProvideTaskDocstoreditDocDataGoodsTagsUseCaseFactory(TaskDocstoreditModule module,
      Provider<TaskDocstoreditRepository> docstoreditRepositoryProvider) {
    this.module = module;
    this.docstoreditRepositoryProvider = docstoreditRepositoryProvider;
  }

  @Override
  public TaskDocstoreditDocDataGoodsTagsUseCase get() {
    // Each call requests a repository and runs the module method again; nothing is kept between
    // calls.
    return provideTaskDocstoreditDocDataGoodsTagsUseCase(module, docstoreditRepositoryProvider.get());
  }

  public static TaskDocstoreditModule_ProvideTaskDocstoreditDocDataGoodsTagsUseCaseFactory create(TaskDocstoreditModule module,
      Provider<TaskDocstoreditRepository> docstoreditRepositoryProvider) {
    return new TaskDocstoreditModule_ProvideTaskDocstoreditDocDataGoodsTagsUseCaseFactory(module, docstoreditRepositoryProvider);
  }

  public static TaskDocstoreditDocDataGoodsTagsUseCase provideTaskDocstoreditDocDataGoodsTagsUseCase(TaskDocstoreditModule instance,
      TaskDocstoreditRepository docstoreditRepository) {
    // A null use case from the module makes checkNotNull throw a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideTaskDocstoreditDocDataGoodsTagsUseCase(docstoreditRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
