/*
 * Creates a TasksPresenter by calling its constructor directly, without going through TasksModule.
 * get reads both use cases from their providers at call time and returns a new presenter every
 * time, with no caching. newInstance does the same construction for callers that already hold the
 * use cases.
 */
package ru.melnetix.mobilelogistic.ui.tasks;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.melnetix.domain.usecases.tasks.TasksInsertTestUseCase;
import ru.melnetix.domain.usecases.tasks.TasksUseCase;

public final class TasksPresenter_Factory implements Factory<TasksPresenter> {
  private final Provider<TasksUseCase> useCaseProvider;

  private final Provider<TasksInsertTestUseCase> tasksInsertTestUseCaseProvider;

  public TasksPresenter_Factory(Provider<TasksUseCase> useCaseProvider,
      Provider<TasksInsertTestUseCase> tasksInsertTestUseCaseProvider) {
    this.useCaseProvider = useCaseProvider;
    this.tasksInsertTestUseCaseProvider = tasksInsertTestUseCaseProvider;
  }

  @Override
  public TasksPresenter get() {
    // The use case is fetched before the insert-test use case, matching the constructor's
    // parameter order.
    return new TasksPresenter(useCaseProvider.get(), tasksInsertTestUseCaseProvider.get());
  }

  public static TasksPresenter_Factory create(Provider<TasksUseCase> useCaseProvider,
      Provider<TasksInsertTestUseCase> tasksInsertTestUseCaseProvider) {
    return new TasksPresenter_Factory(useCaseProvider, tasksInsertTestUseCaseProvider);
  }

  public static TasksPresenter newInstance(TasksUseCase useCase,
      TasksInsertTestUseCase tasksInsertTestUseCase) {
    return new TasksPresenter(useCase, tasksInsertTestUseCase);
  }
}
