/*
 * Binds ServicesView's single list field to recycler_view in a given root and clears it in
 * unbind(), which throws if called twice.
 */
package ru.melnetix.mobilelogistic.ui.services;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.melnetix.mobilelogistic.R;

public final class ServicesView_ViewBinding implements Unbinder {
  private ServicesView target;

  public ServicesView_ViewBinding(ServicesView target, View source) {
    this.target = target;

    // Throws IllegalStateException naming mRecyclerView if the id is missing or the view is not a
    // RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ServicesView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
