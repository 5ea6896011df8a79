/*
 * Binds InventoryView.recyclerView and sends clicks on the fab view to onFabAddInventory; unbind
 * undoes both. The fab view is kept in viewFab so that unbind can detach its listener.
 */
package ru.melnetix.mobilelogistic.ui.inventory;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.melnetix.mobilelogistic.R;

public final class InventoryView_ViewBinding implements Unbinder {
  private InventoryView target;

  private View viewFab;

  public InventoryView_ViewBinding(final InventoryView target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fab, "method 'onFabAddInventory'");
    viewFab = view;
    // DebouncingOnClickListener ignores a click that comes too soon after one it has handled, so a
    // quick double tap does not call onFabAddInventory twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFabAddInventory();
      }
    });
  }

  @Override
  public void unbind() {
    InventoryView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Removing the listener stops the fab from holding the anonymous listener, which refers to
    // target.
    viewFab.setOnClickListener(null);
    viewFab = null;
  }
}
