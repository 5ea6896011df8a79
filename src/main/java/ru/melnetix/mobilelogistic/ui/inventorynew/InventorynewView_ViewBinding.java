package ru.melnetix.mobilelogistic.ui.inventorynew;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.melnetix.mobilelogistic.R;

public final class InventorynewView_ViewBinding implements Unbinder {
  private InventorynewView target;

  private View btnInventorynewCreateView;

  public InventorynewView_ViewBinding(final InventorynewView target, View source) {
    this.target = target;

    // Throws IllegalStateException when the layout has no recycler_view or that view is not a
    // RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.btn_inventorynew_create, "method 'onBtnInventoryCreate'");
    // Kept so that unbind() can remove the listener again.
    btnInventorynewCreateView = view;
    // A second tap that arrives before the first one has been handled is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBtnInventoryCreate();
      }
    });
  }

  @Override
  public void unbind() {
    InventorynewView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    btnInventorynewCreateView.setOnClickListener(null);
    btnInventorynewCreateView = null;
  }
}
