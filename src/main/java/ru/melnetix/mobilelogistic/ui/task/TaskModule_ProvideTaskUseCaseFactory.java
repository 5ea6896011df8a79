/*
 * Creates the TaskUseCase by passing a repository from its provider into the TaskModule, rejecting
 * a null result. In DaggerTaskComponent the repository provider is cached, so this use case and
 * the move use case receive the same repository.
 */
package ru.melnetix.mobilelogistic.ui.task;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.repository.TaskRepository;
import ru.melnetix.domain.usecases.TaskUseCase;

public final class TaskModule_ProvideTaskUseCaseFactory implements Factory<TaskUseCase> {
  private final TaskModule module;

  private final Provider<TaskRepository> repositoryProvider;

  public TaskModule_ProvideTaskUseCaseFactory(
      TaskModule module, Provider<TaskRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TaskUseCase get() {
    return provideTaskUseCase(module, repositoryProvider.get());
  }

  public static TaskModule_ProvideTaskUseCaseFactory create(
      TaskModule module, Provider<TaskRepository> repositoryProvider) {
    return new TaskModule_ProvideTaskUseCaseFactory(module, repositoryProvider);
  }

  /**
   * A null from the module becomes a NullPointerException carrying the message below.
   */
  public static TaskUseCase provideTaskUseCase(TaskModule instance, TaskRepository repository) {
    return Preconditions.checkNotNull(
        instance.provideTaskUseCase(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
