/*
 * Builds the task screen's object graph and fills a TaskView with its presenter. The Builder
 * gathers the module and the required AppComponent. initialize then chains providers from context
 * to database adapter, repository, the two use cases and finally the presenter. inject hands that
 * presenter to the view. Providers wrapped in DoubleCheck keep the first instance they create, so
 * the repository, both use cases and the presenter are each made at most once per component; the
 * context and adapter providers are not cached here.
 */
package ru.melnetix.mobilelogistic.ui.task;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.data.dao.DbAdapter;
import ru.melnetix.data.dao.DbAdapter_Factory;
import ru.melnetix.domain.repository.TaskRepository;
import ru.melnetix.domain.usecases.TaskUseCase;
import ru.melnetix.domain.usecases.tasks.TaskMoveUseCase;
import ru.melnetix.mobilelogistic.di.AppComponent;

public final class DaggerTaskComponent implements TaskComponent {
  private Provider<Context> provideContextProvider;

  private Provider<DbAdapter> dbAdapterProvider;

  private Provider<TaskRepository> provideTaskRepositoryProvider;

  private Provider<TaskUseCase> provideTaskUseCaseProvider;

  private Provider<TaskMoveUseCase> provideTasksMoveUseCaseProvider;

  private Provider<TaskPresenter> providePresenterProvider;

  private DaggerTaskComponent(TaskModule taskModuleParam, AppComponent appComponentParam) {

    initialize(taskModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is passed into the factory of the next, so building a dependent
   * before its dependency would capture a null field. Nothing is created here; objects appear only
   * on the first get().
   */
  private void initialize(final TaskModule taskModuleParam, final AppComponent appComponentParam) {
    this.provideContextProvider = TaskModule_ProvideContextFactory.create(taskModuleParam);
    this.dbAdapterProvider = DbAdapter_Factory.create(provideContextProvider);
    // Both use cases read this provider, so the cache makes them share one repository, and the
    // adapter and context are requested only when that repository is first made.
    this.provideTaskRepositoryProvider =
        DoubleCheck.provider(
            TaskModule_ProvideTaskRepositoryFactory.create(
                taskModuleParam, dbAdapterProvider, provideContextProvider));
    this.provideTaskUseCaseProvider =
        DoubleCheck.provider(
            TaskModule_ProvideTaskUseCaseFactory.create(
                taskModuleParam, provideTaskRepositoryProvider));
    this.provideTasksMoveUseCaseProvider =
        DoubleCheck.provider(
            TaskModule_ProvideTasksMoveUseCaseFactory.create(
                taskModuleParam, provideTaskRepositoryProvider));
    this.providePresenterProvider =
        DoubleCheck.provider(
            TaskModule_ProvidePresenterFactory.create(
                taskModuleParam, provideTaskUseCaseProvider, provideTasksMoveUseCaseProvider));
  }

  @Override
  public void inject(TaskView view) {
    injectTaskView(view);
  }

  /**
   * Example: two views injected through the same component get the same presenter, while a view
   * injected through a second built component gets a new one.
   */
  private TaskView injectTaskView(TaskView instance) {
    TaskView_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private TaskModule taskModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder taskModule(TaskModule taskModule) {
      this.taskModule = Preconditions.checkNotNull(taskModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The module falls back to a fresh TaskModule when unset, but checkBuilderRequirement throws
     * IllegalStateException if appComponent was never supplied.
     */
    public TaskComponent build() {
      if (taskModule == null) {
        this.taskModule = new TaskModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerTaskComponent(taskModule, appComponent);
    }
  }
}
