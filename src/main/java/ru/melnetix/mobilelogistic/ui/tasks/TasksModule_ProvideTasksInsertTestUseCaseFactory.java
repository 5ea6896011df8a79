/*
 * Builds a TasksInsertTestUseCase from a TasksRepository through the module's provider method. The
 * repository is fetched from its provider on every get. The static helper fails fast if the module
 * returns null. In DaggerTasksComponent the repository provider is cached, so this use case shares
 * the repository with TasksUseCase.
 */
package ru.melnetix.mobilelogistic.ui.tasks;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.repository.TasksRepository;
import ru.melnetix.domain.usecases.tasks.TasksInsertTestUseCase;

public final class TasksModule_ProvideTasksInsertTestUseCaseFactory implements Factory<TasksInsertTestUseCase> {
  private final TasksModule module;

  private final Provider<TasksRepository> repositoryProvider;

  public TasksModule_ProvideTasksInsertTestUseCaseFactory(TasksModule module,
      Provider<TasksRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TasksInsertTestUseCase get() {
    // A new repository lookup happens per call; whether that creates a new repository depends on
    // the provider supplied.
    return provideTasksInsertTestUseCase(module, repositoryProvider.get());
  }

  public static TasksModule_ProvideTasksInsertTestUseCaseFactory create(TasksModule module,
      Provider<TasksRepository> repositoryProvider) {
    return new TasksModule_ProvideTasksInsertTestUseCaseFactory(module, repositoryProvider);
  }

  public static TasksInsertTestUseCase provideTasksInsertTestUseCase(TasksModule instance,
      TasksRepository repository) {
    return Preconditions.checkNotNull(instance.provideTasksInsertTestUseCase(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
