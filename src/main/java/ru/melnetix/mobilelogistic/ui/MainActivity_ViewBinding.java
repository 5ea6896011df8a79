/*
 * Links MainActivity's container, filter navigation view and title fields to views of its layout,
 * and routes clicks on the menu button to tvBtnMenu(); unbind() reverses both. Each lookup throws,
 * naming the field or method, when the id is missing or the view has another class.
 */
package ru.melnetix.mobilelogistic.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;

import ru.melnetix.mobilelogistic.R;

public final class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View viewTvBtnMenu;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // An activity's views are searched from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.container = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'container'", ViewGroup.class);
    target.navviesFilter = Utils.findRequiredViewAsType(source, R.id.nav_view_filter, "field 'navviesFilter'", NavigationView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvBtnMenu, "method 'tvBtnMenu'");
    viewTvBtnMenu = view;
    // The debouncing listener drops clicks that follow right after another, so a quick double tap
    // calls tvBtnMenu() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvBtnMenu();
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind() fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.navviesFilter = null;
    target.tvTitle = null;

    // The listener is cleared so the button stops holding the activity through the inner class.
    viewTvBtnMenu.setOnClickListener(null);
    viewTvBtnMenu = null;
  }
}
