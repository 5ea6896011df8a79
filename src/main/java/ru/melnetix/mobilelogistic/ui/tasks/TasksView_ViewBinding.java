/*
 * Connects TasksView's mRecyclerView field to the RecyclerView with id mRecyclerView, and clears
 * it again on unbind.
 */
package ru.melnetix.mobilelogistic.ui.tasks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.melnetix.mobilelogistic.R;

public final class TasksView_ViewBinding implements Unbinder {
  private TasksView target;

  public TasksView_ViewBinding(TasksView target, View source) {
    this.target = target;

    // The lookup throws IllegalStateException naming the field if the id is absent or holds
    // another view type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TasksView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind() throw.
    this.target = null;

    target.mRecyclerView = null;
  }
}
