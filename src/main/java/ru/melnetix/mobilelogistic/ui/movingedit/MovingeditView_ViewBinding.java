/*
 * Connects MovingeditView's loader image, pager, tab strip, data list and its detail and dark
 * overlay layouts to views in a given root. It uses the same ids as
 * InventorycreateView_ViewBinding (documentLoader, view_pager, tab_layout, detail_view_data,
 * detailLayout, inventoryDarkBackground), so each screen's layout must define all of them. No
 * listeners are attached here.
 */
package ru.melnetix.mobilelogistic.ui.movingedit;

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
 * Binds the six views of MovingeditView by id once, at construction, and clears them again in unbind.
 */
public final class MovingeditView_ViewBinding implements Unbinder {
  private MovingeditView target;

  public MovingeditView_ViewBinding(MovingeditView target, View source) {
    this.target = target;

    // Throws IllegalStateException, naming the field, if the layout lacks the id or the view has
    // another type.
    target.loader = Utils.findRequiredViewAsType(source, R.id.documentLoader, "field 'loader'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.rvDataRow = Utils.findRequiredViewAsType(source, R.id.detail_view_data, "field 'rvDataRow'", RecyclerView.class);
    // detailLayout and darkLayout share the RelativeLayout type, so the type check cannot catch
    // their ids being swapped.
    target.detailLayout = Utils.findRequiredViewAsType(source, R.id.detailLayout, "field 'detailLayout'", RelativeLayout.class);
    target.darkLayout = Utils.findRequiredViewAsType(source, R.id.inventoryDarkBackground, "field 'darkLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MovingeditView target = this.target;
    // A second unbind() fails here rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The view must not use these fields after this point; they stay null until a new binding is
    // made.
    target.loader = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.rvDataRow = null;
    target.detailLayout = null;
    target.darkLayout = null;
  }
}
