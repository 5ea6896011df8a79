/*
 * Fills CheckrfidView's list, dark overlay, loader image and search title fields from a view tree
 * and clears them again in unbind(). A missing id or a view of another class makes the constructor
 * throw, naming the field.
 */
package ru.melnetix.mobilelogistic.ui.checkrfid;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.melnetix.mobilelogistic.R;

public final class CheckrfidView_ViewBinding implements Unbinder {
  private CheckrfidView target;

  /**
   * All four lookups search under source; if one throws, fields set before it stay set.
   */
  public CheckrfidView_ViewBinding(CheckrfidView target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.darkLayout = Utils.findRequiredViewAsType(source, R.id.inventoryDarkBackground, "field 'darkLayout'", RelativeLayout.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.documentLoader, "field 'loader'", ImageView.class);
    target.searchTitle = Utils.findRequiredViewAsType(source, R.id.searchTitle, "field 'searchTitle'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CheckrfidView target = this.target;
    // A second call throws IllegalStateException instead of clearing fields through a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.darkLayout = null;
    target.loader = null;
    target.searchTitle = null;
  }
}
