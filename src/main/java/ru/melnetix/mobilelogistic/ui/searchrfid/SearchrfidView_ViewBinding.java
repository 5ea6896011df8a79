/*
 * Binds fourteen views from an inflated layout to fields of a SearchrfidView, and later clears
 * them. The constructor looks up each view in source by its R.id and casts it to the field's
 * widget type. unbind nulls the same fields and may be called only once.
 */
package ru.melnetix.mobilelogistic.ui.searchrfid;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import ru.melnetix.mobilelogistic.R;

public final class SearchrfidView_ViewBinding implements Unbinder {
  /**
   * Holds the bound view until unbind; after that it is null, which marks the bindings as cleared.
   */
  private SearchrfidView target;

  public SearchrfidView_ViewBinding(SearchrfidView target, View source) {
    this.target = target;

    // Each lookup is required: if the id is missing from source, or the view has a different type,
    // ButterKnife throws and names the field in its message. The quoted field strings are used
    // only for that message.
    target.darkLayout = Utils.findRequiredViewAsType(source, R.id.inventoryDarkBackground, "field 'darkLayout'", RelativeLayout.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.documentLoader, "field 'loader'", ImageView.class);
    target.searchableSpinner = Utils.findRequiredViewAsType(source, R.id.searchableSpinner, "field 'searchableSpinner'", SearchableSpinner.class);
    target.countTagGoods = Utils.findRequiredViewAsType(source, R.id.countTagGoods, "field 'countTagGoods'", TextView.class);
    target.directorySearchSwitch = Utils.findRequiredViewAsType(source, R.id.directorySearchSwitch, "field 'directorySearchSwitch'", Switch.class);
    target.useDirectorySearchLayout = Utils.findRequiredViewAsType(source, R.id.useDirectorySearchLayout, "field 'useDirectorySearchLayout'", LinearLayout.class);
    target.useMarkSearchLayout = Utils.findRequiredViewAsType(source, R.id.useMarkSearchLayout, "field 'useMarkSearchLayout'", LinearLayout.class);
    target.markSearchEditText = Utils.findRequiredViewAsType(source, R.id.markSearchEditText, "field 'markSearchEditText'", EditText.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.countPercent = Utils.findRequiredViewAsType(source, R.id.countPercent, "field 'countPercent'", TextView.class);
    target.countReading = Utils.findRequiredViewAsType(source, R.id.countReading, "field 'countReading'", TextView.class);
    // The layout id here does not match the field name, so search the layout for
    // servicesSearchAssetsLevelTitle, not levelPowerT.
    target.levelPowerT = Utils.findRequiredViewAsType(source, R.id.servicesSearchAssetsLevelTitle, "field 'levelPowerT'", TextView.class);
    target.tagLayout = Utils.findRequiredViewAsType(source, R.id.tagLayout, "field 'tagLayout'", LinearLayout.class);
    target.tagIdEditText = Utils.findRequiredViewAsType(source, R.id.tagId, "field 'tagIdEditText'", EditText.class);
  }

  @Override
  public void unbind() {
    SearchrfidView target = this.target;
    // A second unbind throws instead of passing silently, because the first call already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so a field added to the constructor must
    // also be added to this list.
    target.darkLayout = null;
    target.loader = null;
    target.searchableSpinner = null;
    target.countTagGoods = null;
    target.directorySearchSwitch = null;
    target.useDirectorySearchLayout = null;
    target.useMarkSearchLayout = null;
    target.markSearchEditText = null;
    target.progressBar = null;
    target.countPercent = null;
    target.countReading = null;
    target.levelPowerT = null;
    target.tagLayout = null;
    target.tagIdEditText = null;
  }
}
