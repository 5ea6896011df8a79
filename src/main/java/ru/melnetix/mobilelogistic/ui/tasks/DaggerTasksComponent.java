/*
 * Assembles the objects behind the tasks screen and hands the finished presenter to a TasksView.
 * The Builder collects a TasksModule and a required AppComponent. It then calls the private
 * constructor, whose initialize step links the providers in dependency order: context, database
 * adapter, repository, the two use cases, then the presenter. The repository, the use cases and
 * the presenter are wrapped in DoubleCheck, so each is built on first request and then reused for
 * the life of this component.
 */
package ru.melnetix.mobilelogistic.ui.tasks;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.data.dao.DbAdapter;
import ru.melnetix.data.dao.DbAdapter_Factory;
import ru.melnetix.domain.repository.TasksRepository;
import ru.melnetix.domain.usecases.tasks.TasksInsertTestUseCase;
import ru.melnetix.domain.usecases.tasks.TasksUseCase;
import ru.melnetix.mobilelogistic.di.AppComponent;

public final class DaggerTasksComponent implements TasksComponent {
  private Provider<DbAdapter> dbAdapterProvider;

  private Provider<Context> provideContextProvider;

  private Provider<TasksRepository> provideTasksRepositoryProvider;

  private Provider<TasksUseCase> provideTasksUseCaseProvider;

  private Provider<TasksInsertTestUseCase> provideTasksInsertTestUseCaseProvider;

  /**
   * Because this provider is double-checked, every view injected through one component instance
   * receives the same presenter object.
   */
  private Provider<TasksPresenter> providePresenterProvider;

  /**
   * Reached only through Builder.build, which guarantees a non-null module and AppComponent.
   */
  private DaggerTasksComponent(TasksModule tasksModuleParam, AppComponent appComponentParam) {
    initialize(tasksModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final TasksModule tasksModuleParam, final AppComponent appComponentParam) {

    // Order matters: each create call captures the provider object passed in, so a provider must
    // be assigned before a later factory receives it, or that factory would hold null.
    this.provideContextProvider = TasksModule_ProvideContextFactory.create(tasksModuleParam);
    this.dbAdapterProvider = DbAdapter_Factory.create(provideContextProvider);
    // Both use cases below share this one cached repository instead of each creating their own.
    this.provideTasksRepositoryProvider =
        DoubleCheck.provider(
            TasksModule_ProvideTasksRepositoryFactory.create(
                tasksModuleParam, dbAdapterProvider, provideContextProvider));
    this.provideTasksUseCaseProvider =
        DoubleCheck.provider(
            TasksModule_ProvideTasksUseCaseFactory.create(
                tasksModuleParam, provideTasksRepositoryProvider));
    this.provideTasksInsertTestUseCaseProvider =
        DoubleCheck.provider(
            TasksModule_ProvideTasksInsertTestUseCaseFactory.create(
                tasksModuleParam, provideTasksRepositoryProvider));
    this.providePresenterProvider =
        DoubleCheck.provider(
            TasksModule_ProvidePresenterFactory.create(
                tasksModuleParam,
                provideTasksUseCaseProvider,
                provideTasksInsertTestUseCaseProvider));
  }

  @Override
  public void inject(TasksView view) {
    // Each call overwrites the view's presenter field; injecting twice with one component yields
    // the same presenter both times.
    injectTasksView(view);
  }

  private TasksView injectTasksView(TasksView instance) {
    TasksView_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private TasksModule tasksModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder tasksModule(TasksModule tasksModule) {
      // Null is rejected at once, not deferred to build.
      this.tasksModule = Preconditions.checkNotNull(tasksModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public TasksComponent build() {
      // An unset module is replaced with a default-constructed TasksModule, so supplying one is
      // optional.
      if (tasksModule == null) {
        this.tasksModule = new TasksModule();
      }
      // The AppComponent has no default; build fails here if it was never set.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerTasksComponent(tasksModule, appComponent);
    }
  }
}
