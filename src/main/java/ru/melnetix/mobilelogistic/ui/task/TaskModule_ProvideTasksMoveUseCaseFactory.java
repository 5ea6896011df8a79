/*
 * Creates the TaskMoveUseCase from a repository through the TaskModule and fails fast on null,
 * mirroring the plain use-case factory. In DaggerTaskComponent both factories share one repository
 * provider, so changing that provider's caching there affects both use cases at once.
 */
package ru.melnetix.mobilelogistic.ui.task;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.repository.TaskRepository;
import ru.melnetix.domain.usecases.tasks.TaskMoveUseCase;

public final class TaskModule_ProvideTasksMoveUseCaseFactory
    implements Factory<TaskMoveUseCase> {
  private final TaskModule module;

  private final Provider<TaskRepository> repositoryProvider;

  public TaskModule_ProvideTasksMoveUseCaseFactory(
      TaskModule module, Provider<TaskRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TaskMoveUseCase get() {
    return provideTasksMoveUseCase(module, repositoryProvider.get());
  }

  public static TaskModule_ProvideTasksMoveUseCaseFactory create(
      TaskModule module, Provider<TaskRepository> repositoryProvider) {
    return new TaskModule_ProvideTasksMoveUseCaseFactory(module, repositoryProvider);
  }

  /**
   * Static entry point for callers that already hold a repository; throws NullPointerException if
   * the module returns null.
   */
  public static TaskMoveUseCase provideTasksMoveUseCase(
      TaskModule instance, TaskRepository repository) {
    return Preconditions.checkNotNull(
        instance.provideTasksMoveUseCase(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
