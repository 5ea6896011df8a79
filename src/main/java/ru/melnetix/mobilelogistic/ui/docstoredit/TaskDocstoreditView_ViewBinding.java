/*
 * Binds eight fields of a TaskDocstoreditView to child views found by id under a given root view.
 * It covers layouts, two RecyclerViews, an image loader and text labels. The constructor looks up
 * and casts each view, and unbind() later clears the same fields so the view objects can be
 * released. Binding and unbinding must happen in that order, and only once each.
 */
package ru.melnetix.mobilelogistic.ui.docstoredit;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.melnetix.mobilelogistic.R;

public final class TaskDocstoreditView_ViewBinding implements Unbinder {
  private TaskDocstoreditView target;

  /**
   * The target reference is kept so that unbind() knows which object to clear.
   */
  public TaskDocstoreditView_ViewBinding(TaskDocstoreditView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing under source or the view has a different
    // class. The quoted field name appears in that error message.
    target.darkLayout = Utils.findRequiredViewAsType(source, R.id.inventoryDarkBackground, "field 'darkLayout'", RelativeLayout.class);
    target.rvDataRow = Utils.findRequiredViewAsType(source, R.id.detail_view_data, "field 'rvDataRow'", RecyclerView.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.documentLoader, "field 'loader'", ImageView.class);
    target.detailLayout = Utils.findRequiredViewAsType(source, R.id.detailLayout, "field 'detailLayout'", RelativeLayout.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.recycler_view_data, "field 'rvData'", RecyclerView.class);
    target.pbLayoutMain = Utils.findRequiredViewAsType(source, R.id.pbLayoutMain, "field 'pbLayoutMain'", RelativeLayout.class);
    target.pBTitle = Utils.findRequiredViewAsType(source, R.id.pBTitle, "field 'pBTitle'", TextView.class);
    target.countData = Utils.findRequiredViewAsType(source, R.id.dataFragmentCount, "field 'countData'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskDocstoreditView target = this.target;
    // A second unbind() call finds target already null and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so this binding holds no link to the
    // view afterwards.
    this.target = null;

    target.darkLayout = null;
    target.rvDataRow = null;
    target.loader = null;
    target.detailLayout = null;
    target.rvData = null;
    target.pbLayoutMain = null;
    target.pBTitle = null;
    target.countData = null;
  }
}
