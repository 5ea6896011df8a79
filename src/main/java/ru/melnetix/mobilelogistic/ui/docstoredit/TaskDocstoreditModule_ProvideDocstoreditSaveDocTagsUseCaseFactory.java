/*
 * Supplies a DocstoreditSaveDocTagsUseCase built by
 * TaskDocstoreditModule.provideDocstoreditSaveDocTagsUseCase from a DocstoreditRepository. The
 * static method can also be called directly with a repository already in hand, which skips the
 * provider.
 */
package ru.melnetix.mobilelogistic.ui.docstoredit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.repository.DocstoreditRepository;
import ru.melnetix.domain.usecases.docstoredit.DocstoreditSaveDocTagsUseCase;

public final class TaskDocstoreditModule_ProvideDocstoreditSaveDocTagsUseCaseFactory implements Factory<DocstoreditSaveDocTagsUseCase> {
  private final TaskDocstoreditModule module;

  private final Provider<DocstoreditRepository> docstoreditRepositoryProvider;

  public TaskDocstoreditModule_ProvideDocstoreditSaveDocTagsUseCaseFactory(TaskDocstoreditModule module,
      Provider<DocstoreditRepository> docstoreditRepositoryProvider) {
    this.module = module;
    this.docstoreditRepositoryProvider = docstoreditRepositoryProvider;
  }

  @Override
  public DocstoreditSaveDocTagsUseCase get() {
    // get looks up the repository at call time and forwards it to the static method, so the module
    // method runs once for each get.
    return provideDocstoreditSaveDocTagsUseCase(module, docstoreditRepositoryProvider.get());
  }

  public static TaskDocstoreditModule_ProvideDocstoreditSaveDocTagsUseCaseFactory create(TaskDocstoreditModule module,
      Provider<DocstoreditRepository> docstoreditRepositoryProvider) {
    return new TaskDocstoreditModule_ProvideDocstoreditSaveDocTagsUseCaseFactory(module, docstoreditRepositoryProvider);
  }

  public static DocstoreditSaveDocTagsUseCase provideDocstoreditSaveDocTagsUseCase(TaskDocstoreditModule instance,
      DocstoreditRepository docstoreditRepository) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of returning the null.
    return Preconditions.checkNotNull(instance.provideDocstoreditSaveDocTagsUseCase(docstoreditRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
