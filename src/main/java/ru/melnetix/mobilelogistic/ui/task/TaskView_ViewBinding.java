/*
 * Connects TaskView's viewPager and tabLayout fields to the views with ids view_pager and
 * tab_layout, and clears them again on unbind.
 */
package ru.melnetix.mobilelogistic.ui.task;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import ru.melnetix.mobilelogistic.R;

public final class TaskView_ViewBinding implements Unbinder {
  private TaskView target;

  public TaskView_ViewBinding(TaskView target, View source) {
    this.target = target;

    // A missing id or a view of another class makes findRequiredViewAsType throw
    // IllegalStateException naming the field.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    TaskView target = this.target;
    // target is cleared before the fields are, so a second unbind() fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
  }
}
