/*
 * Sets a TaskView's presenter field, taking one presenter from the provider on each injectMembers
 * call.
 */
package ru.melnetix.mobilelogistic.ui.task;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskView_MembersInjector implements MembersInjector<TaskView> {
  private final Provider<TaskPresenter> presenterProvider;

  public TaskView_MembersInjector(Provider<TaskPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TaskView> create(Provider<TaskPresenter> presenterProvider) {
    return new TaskView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TaskView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so TaskView.presenter must stay visible within this package; a null
   * presenter would be stored as is.
   */
  public static void injectPresenter(TaskView instance, TaskPresenter presenter) {
    instance.presenter = presenter;
  }
}
