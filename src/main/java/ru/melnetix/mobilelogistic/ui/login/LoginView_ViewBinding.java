/*
 * Wires LoginView's name and password fields, its submit button and its remember-me switch to
 * views in a given root. Taps on the button go to onBtnSubmit through a debouncing listener, and
 * switch changes pass the new checked state to onSwitchRememberAccount. unbind() clears both
 * fields and both listeners and may run only once.
 */
package ru.melnetix.mobilelogistic.ui.login;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.melnetix.mobilelogistic.R;

public final class LoginView_ViewBinding implements Unbinder {
  private LoginView target;

  /**
   * Both views are kept only so that unbind() can detach their listeners.
   */
  private View viewBtnSubmit;

  private View viewSwitchRememberMe;

  public LoginView_ViewBinding(final LoginView target, View source) {
    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.pass = Utils.findRequiredViewAsType(source, R.id.pass, "field 'pass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onBtnSubmit'");
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnSubmit();
      }
    });
    // The cast below assumes this view is a CompoundButton. findRequiredView checks only that the
    // view exists, so a widget of another type would throw ClassCastException here.
    view = Utils.findRequiredView(source, R.id.switchRememberMe, "method 'onSwitchRememberAccount'");
    viewSwitchRememberMe = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // p1 is the checked state after the change.
        target.onSwitchRememberAccount(p1);
      }
    });
  }

  @Override
  public void unbind() {
    LoginView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.pass = null;

    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    ((CompoundButton) viewSwitchRememberMe).setOnCheckedChangeListener(null);
    viewSwitchRememberMe = null;
  }
}
