/*
 * Supplies a DocstoreditUseCase by passing a repository from its provider to
 * TaskDocstoreditModule.provideDocstoreditUseCase and rejecting a null result. The factory keeps
 * no instance of its own, so each get asks the module again.
 */
package ru.melnetix.mobilelogistic.ui.docstoredit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.repository.DocstoreditRepository;
import ru.melnetix.domain.usecases.docstoredit.DocstoreditUseCase;

public final class TaskDocstoreditModule_ProvideDocstoreditUseCaseFactory implements Factory<DocstoreditUseCase> {
  private final TaskDocstoreditModule module;

  private final Provider<DocstoreditRepository> docstoreditRepositoryProvider;

  public TaskDocstoreditModule_ProvideDocstoreditUseCaseFactory(TaskDocstoreditModule module,
      Provider<DocstoreditRepository> docstoreditRepositoryProvider) {
    this.module = module;
    this.docstoreditRepositoryProvider = docstoreditRepositoryProvider;
  }

  @Override
  public DocstoreditUseCase get() {
    // The repository is obtained here, when get is called, not when the factory is created.
    return provideDocstoreditUseCase(module, docstoreditRepositoryProvider.get());
  }

  public static TaskDocstoreditModule_ProvideDocstoreditUseCaseFactory create(TaskDocstoreditModule module,
      Provider<DocstoreditRepository> docstoreditRepositoryProvider) {
    return new TaskDocstoreditModule_ProvideDocstoreditUseCaseFactory(module, docstoreditRepositoryProvider);
  }

  public static DocstoreditUseCase provideDocstoreditUseCase(TaskDocstoreditModule instance,
      DocstoreditRepository docstoreditRepository) {
    // checkNotNull throws a NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideDocstoreditUseCase(docstoreditRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
