/*
 * Binds ContractorsView's recyclerView field to the recycler_view id under a given view and clears
 * it in unbind(); a missing or mistyped view throws at construction.
 */
package ru.melnetix.mobilelogistic.ui.contractors;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.melnetix.mobilelogistic.R;

public final class ContractorsView_ViewBinding implements Unbinder {
  private ContractorsView target;

  public ContractorsView_ViewBinding(ContractorsView target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ContractorsView target = this.target;
    // Clearing target first makes any second unbind() throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
