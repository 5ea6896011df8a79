/*
 * Builds a TaskPresenter by calling its constructor directly with a use case and a move use case,
 * with no module involved. Each get() pulls fresh values from both providers and returns a new
 * presenter.
 */
package ru.melnetix.mobilelogistic.ui.task;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.melnetix.domain.usecases.TaskUseCase;
import ru.melnetix.domain.usecases.tasks.TaskMoveUseCase;

public final class TaskPresenter_Factory implements Factory<TaskPresenter> {
  private final Provider<TaskUseCase> useCaseProvider;

  private final Provider<TaskMoveUseCase> taskMoveUseCaseProvider;

  public TaskPresenter_Factory(
      Provider<TaskUseCase> useCaseProvider,
      Provider<TaskMoveUseCase> taskMoveUseCaseProvider) {
    this.useCaseProvider = useCaseProvider;
    this.taskMoveUseCaseProvider = taskMoveUseCaseProvider;
  }

  @Override
  public TaskPresenter get() {
    return newInstance(useCaseProvider.get(), taskMoveUseCaseProvider.get());
  }

  public static TaskPresenter_Factory create(
      Provider<TaskUseCase> useCaseProvider,
      Provider<TaskMoveUseCase> taskMoveUseCaseProvider) {
    return new TaskPresenter_Factory(useCaseProvider, taskMoveUseCaseProvider);
  }

  /**
   * No null check is needed on the result, since a constructor never returns null; the arguments
   * themselves are passed unchecked.
   */
  public static TaskPresenter newInstance(TaskUseCase useCase, TaskMoveUseCase taskMoveUseCase) {
    return new TaskPresenter(useCase, taskMoveUseCase);
  }
}
