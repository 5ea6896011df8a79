/*
 * Yields a TasksUseCase built by the module from a TasksRepository. get pulls the repository from
 * its provider each call and delegates to the static helper. The helper turns a null result into
 * an immediate failure rather than letting null reach the presenter.
 */
package ru.melnetix.mobilelogistic.ui.tasks;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.repository.TasksRepository;
import ru.melnetix.domain.usecases.tasks.TasksUseCase;

public final class TasksModule_ProvideTasksUseCaseFactory implements Factory<TasksUseCase> {
  private final TasksModule module;

  private final Provider<TasksRepository> repositoryProvider;

  public TasksModule_ProvideTasksUseCaseFactory(TasksModule module,
      Provider<TasksRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TasksUseCase get() {
    return provideTasksUseCase(module, repositoryProvider.get());
  }

  public static TasksModule_ProvideTasksUseCaseFactory create(TasksModule module,
      Provider<TasksRepository> repositoryProvider) {
    return new TasksModule_ProvideTasksUseCaseFactory(module, repositoryProvider);
  }

  public static TasksUseCase provideTasksUseCase(TasksModule instance, TasksRepository repository) {
    // The check guards the declared non-null contract of the module method.
    return Preconditions.checkNotNull(instance.provideTasksUseCase(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
