/*
 * Binds MovingView's list to recycler_view and sends taps on the add button to onFabAddMoving
 * through a debouncing listener. The button view is kept so that unbind() can remove that
 * listener; unbind() clears both and throws if called a second time.
 */
package ru.melnetix.mobilelogistic.ui.moving;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.melnetix.mobilelogistic.R;

public final class MovingView_ViewBinding implements Unbinder {
  private MovingView target;

  private View viewFabaddmoving;

  public MovingView_ViewBinding(final MovingView target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Only the presence of the view is checked, not its type, because it is used only for its
    // click listener.
    view = Utils.findRequiredView(source, R.id.fab_add_moving, "method 'onFabAddMoving'");
    viewFabaddmoving = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFabAddMoving();
      }
    });
  }

  @Override
  public void unbind() {
    MovingView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    viewFabaddmoving.setOnClickListener(null);
    viewFabaddmoving = null;
  }
}
