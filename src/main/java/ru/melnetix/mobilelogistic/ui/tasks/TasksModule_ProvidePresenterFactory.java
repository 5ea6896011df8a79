/*
 * Produces a TasksPresenter by passing both use cases to the module's providePresenter. get pulls
 * fresh values from its two providers each time and delegates to the static method, which refuses
 * a null presenter. Nothing is cached in this class; DaggerTasksComponent adds caching by wrapping
 * it in DoubleCheck.
 */
package ru.melnetix.mobilelogistic.ui.tasks;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.usecases.tasks.TasksInsertTestUseCase;
import ru.melnetix.domain.usecases.tasks.TasksUseCase;

public final class TasksModule_ProvidePresenterFactory implements Factory<TasksPresenter> {
  private final TasksModule module;

  private final Provider<TasksUseCase> useCaseProvider;

  private final Provider<TasksInsertTestUseCase> tasksInsertTestUseCaseProvider;

  public TasksModule_ProvidePresenterFactory(TasksModule module,
      Provider<TasksUseCase> useCaseProvider,
      Provider<TasksInsertTestUseCase> tasksInsertTestUseCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
    this.tasksInsertTestUseCaseProvider = tasksInsertTestUseCaseProvider;
  }

  @Override
  public TasksPresenter get() {
    // Arguments are evaluated left to right, so the TasksUseCase is obtained before the
    // insert-test use case.
    return providePresenter(module, useCaseProvider.get(), tasksInsertTestUseCaseProvider.get());
  }

  public static TasksModule_ProvidePresenterFactory create(TasksModule module,
      Provider<TasksUseCase> useCaseProvider,
      Provider<TasksInsertTestUseCase> tasksInsertTestUseCaseProvider) {
    return new TasksModule_ProvidePresenterFactory(module, useCaseProvider, tasksInsertTestUseCaseProvider);
  }

  /**
   * Static entry point for callers that already hold both use cases and need no providers.
   */
  public static TasksPresenter providePresenter(TasksModule instance, TasksUseCase useCase,
      TasksInsertTestUseCase tasksInsertTestUseCase) {
    return Preconditions.checkNotNull(instance.providePresenter(useCase, tasksInsertTestUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
