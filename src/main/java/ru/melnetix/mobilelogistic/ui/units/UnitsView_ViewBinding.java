/*
 * Connects UnitsView's recyclerView field to the RecyclerView with id recycler_view, and clears it
 * again on unbind.
 */
package ru.melnetix.mobilelogistic.ui.units;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.melnetix.mobilelogistic.R;

public final class UnitsView_ViewBinding implements Unbinder {
  private UnitsView target;

  public UnitsView_ViewBinding(UnitsView target, View source) {
    this.target = target;

    // The lookup throws IllegalStateException naming the field when the layout lacks this
    // RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UnitsView target = this.target;
    // target is nulled before the field, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
