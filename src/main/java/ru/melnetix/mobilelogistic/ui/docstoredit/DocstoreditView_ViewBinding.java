/*
 * Points six view fields of a DocstoreditView at views found by id under a source view, and sets
 * them back to null on unbind. The constructor does every lookup at once. Unbind works only once
 * per binding: a second call finds target already null and throws.
 */
package ru.melnetix.mobilelogistic.ui.docstoredit;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import ru.melnetix.mobilelogistic.R;

public final class DocstoreditView_ViewBinding implements Unbinder {
  private DocstoreditView target;

  public DocstoreditView_ViewBinding(DocstoreditView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class; the quoted field name goes into that error message.
    target.loader = Utils.findRequiredViewAsType(source, R.id.documentLoader, "field 'loader'", ImageView.class);
    target.darkLayout = Utils.findRequiredViewAsType(source, R.id.inventoryDarkBackground, "field 'darkLayout'", RelativeLayout.class);
    target.rvDataRow = Utils.findRequiredViewAsType(source, R.id.detail_view_data, "field 'rvDataRow'", RecyclerView.class);
    target.detailLayout = Utils.findRequiredViewAsType(source, R.id.detailLayout, "field 'detailLayout'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    DocstoreditView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loader = null;
    target.darkLayout = null;
    target.rvDataRow = null;
    target.detailLayout = null;
    target.viewPager = null;
    target.tabLayout = null;
  }
}
