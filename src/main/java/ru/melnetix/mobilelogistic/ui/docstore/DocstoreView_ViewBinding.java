/*
 * Binds DocstoreView's list to recycler_view and sends clicks on the fab_add button to
 * onFabAddDocstore(); unbind() clears the field and the click listener. Lookups throw, naming the
 * field or method, when a view is missing.
 */
package ru.melnetix.mobilelogistic.ui.docstore;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.melnetix.mobilelogistic.R;

public final class DocstoreView_ViewBinding implements Unbinder {
  private DocstoreView target;

  private View viewFabadd;

  public DocstoreView_ViewBinding(final DocstoreView target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The button itself is kept in viewFabadd only so unbind() can remove its listener later.
    view = Utils.findRequiredView(source, R.id.fab_add, "method 'onFabAddDocstore'");
    viewFabadd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFabAddDocstore();
      }
    });
  }

  @Override
  public void unbind() {
    DocstoreView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Removing the listener drops the inner class's reference to the view, and with it the view's
    // hold on its controller.
    viewFabadd.setOnClickListener(null);
    viewFabadd = null;
  }
}
