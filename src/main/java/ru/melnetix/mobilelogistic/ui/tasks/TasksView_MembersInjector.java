/*
 * Sets the presenter field of a TasksView, either from a stored provider via injectMembers or with
 * a given presenter via the static injectPresenter.
 */
package ru.melnetix.mobilelogistic.ui.tasks;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TasksView_MembersInjector implements MembersInjector<TasksView> {
  private final Provider<TasksPresenter> presenterProvider;

  public TasksView_MembersInjector(Provider<TasksPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TasksView> create(Provider<TasksPresenter> presenterProvider) {
    return new TasksView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TasksView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(TasksView instance, TasksPresenter presenter) {
    // The field is assigned directly, so it must stay non-private and in this package; any earlier
    // presenter is replaced.
    instance.presenter = presenter;
  }
}
