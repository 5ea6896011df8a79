/*
 * Connects InventorycreateView's pager, tab strip, data list, overlay and detail layouts, loader
 * image and progress layout to the views in a given root. The fields are written into the target
 * directly, so they are usable as soon as the constructor returns. unbind() undoes this and drops
 * the target, after which the binding cannot be used again.
 */
package ru.melnetix.mobilelogistic.ui.inventorycreate;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import ru.melnetix.mobilelogistic.R;

/**
 * Binds the seven views of InventorycreateView by id once, at construction, and clears them again in
 * unbind.
 */
public final class InventorycreateView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); null marks the binding as cleared.
   */
  private InventorycreateView target;

  public InventorycreateView_ViewBinding(InventorycreateView target, View source) {
    this.target = target;

    // Throws IllegalStateException, naming the field, if the layout lacks the id or the view has
    // another type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.rvDataRow = Utils.findRequiredViewAsType(source, R.id.detail_view_data, "field 'rvDataRow'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    // darkLayout and detailLayout are both RelativeLayouts, so swapping their ids would still pass
    // the type check and bind the wrong view.
    target.darkLayout = Utils.findRequiredViewAsType(source, R.id.inventoryDarkBackground, "field 'darkLayout'", RelativeLayout.class);
    target.detailLayout = Utils.findRequiredViewAsType(source, R.id.detailLayout, "field 'detailLayout'", RelativeLayout.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.documentLoader, "field 'loader'", ImageView.class);
    target.pbLayoutMain = Utils.findRequiredViewAsType(source, R.id.pbLayoutMain, "field 'pbLayoutMain'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    InventorycreateView target = this.target;
    // A second unbind() fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Releasing the target first means the binding no longer keeps the view object alive.
    this.target = null;

    // After this the view's fields are null, so the target must not use them until it is bound
    // again.
    target.viewPager = null;
    target.rvDataRow = null;
    target.tabLayout = null;
    target.darkLayout = null;
    target.detailLayout = null;
    target.loader = null;
    target.pbLayoutMain = null;
  }
}
