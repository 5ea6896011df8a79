/*
 * Builds a TaskPresenter through the TaskModule. Each get() pulls one TaskUseCase and one
 * TaskMoveUseCase from its providers and hands both to the module's method, whose result must not
 * be null. A new presenter is requested on each call unless the caller caches, as
 * DaggerTaskComponent does with DoubleCheck.
 */
package ru.melnetix.mobilelogistic.ui.task;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.usecases.TaskUseCase;
import ru.melnetix.domain.usecases.tasks.TaskMoveUseCase;

public final class TaskModule_ProvidePresenterFactory implements Factory<TaskPresenter> {
  private final TaskModule module;

  private final Provider<TaskUseCase> useCaseProvider;

  private final Provider<TaskMoveUseCase> taskMoveUseCaseProvider;

  public TaskModule_ProvidePresenterFactory(
      TaskModule module,
      Provider<TaskUseCase> useCaseProvider,
      Provider<TaskMoveUseCase> taskMoveUseCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
    this.taskMoveUseCaseProvider = taskMoveUseCaseProvider;
  }

  @Override
  public TaskPresenter get() {
    // Both dependencies are fetched at call time, so their providers are first used only when a
    // presenter is actually needed.
    return providePresenter(module, useCaseProvider.get(), taskMoveUseCaseProvider.get());
  }

  public static TaskModule_ProvidePresenterFactory create(
      TaskModule module,
      Provider<TaskUseCase> useCaseProvider,
      Provider<TaskMoveUseCase> taskMoveUseCaseProvider) {
    return new TaskModule_ProvidePresenterFactory(module, useCaseProvider, taskMoveUseCaseProvider);
  }

  /**
   * Static form for callers that already hold both use cases; a null result throws
   * NullPointerException.
   */
  public static TaskPresenter providePresenter(
      TaskModule instance, TaskUseCase useCase, TaskMoveUseCase taskMoveUseCase) {
    return Preconditions.checkNotNull(
        instance.providePresenter(useCase, taskMoveUseCase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
