/*
 * Binds SettingschangeView's save button, tab strip and pager to views in a given root; no
 * listeners are attached here. unbind() nulls all three fields, and a second call throws.
 */
package ru.melnetix.mobilelogistic.ui.settings;

import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import ru.melnetix.mobilelogistic.R;

public final class SettingschangeView_ViewBinding implements Unbinder {
  private SettingschangeView target;

  public SettingschangeView_ViewBinding(SettingschangeView target, View source) {
    this.target = target;

    // A missing id or wrong view type throws IllegalStateException naming the field, and the
    // fields after it are then left unbound.
    target.btn_save = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btn_save'", Button.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SettingschangeView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_save = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
