/*
 * Binds the widgets of a CodingrfidView layout to its fields and sends clicks on the coding button
 * to onBtnCodingrfid. The constructor looks up each view by id in source and casts it to the
 * field's type. A missing or wrongly typed view throws during binding, and the error message names
 * the field. unbind clears every field and the click listener so the view hierarchy can be
 * released, and it may be called only once.
 */
package ru.melnetix.mobilelogistic.ui.codingrfid;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import ru.melnetix.mobilelogistic.R;

public final class CodingrfidView_ViewBinding implements Unbinder {
  /**
   * Held until unbind; it is null afterwards, which marks the binding as cleared.
   */
  private CodingrfidView target;

  /**
   * Keeps the clicked view so unbind can still remove its listener after the target's codeButton
   * field has been set to null.
   */
  private View view7f090069;

  public CodingrfidView_ViewBinding(final CodingrfidView target, View source) {
    this.target = target;

    // Every id here must exist in the inflated layout, otherwise binding throws before the
    // fragment can use any field.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView_codingrfid, "field 'scrollView'", ScrollView.class);
    target.searchGoodsValue = Utils.findRequiredViewAsType(source, R.id.searchGoodsValue, "field 'searchGoodsValue'", SearchableSpinner.class);
    target.switchBarCode = Utils.findRequiredViewAsType(source, R.id.servicesUseBarCode, "field 'switchBarCode'", Switch.class);
    target.codeLabelTitle = Utils.findRequiredViewAsType(source, R.id.codeLabelTitle, "field 'codeLabelTitle'", TextView.class);
    target.codeLabel = Utils.findRequiredViewAsType(source, R.id.codeLabel, "field 'codeLabel'", TextView.class);
    target.goodsLayout = Utils.findRequiredViewAsType(source, R.id.goodsLayout, "field 'goodsLayout'", LinearLayout.class);
    target.barcodeLayout = Utils.findRequiredViewAsType(source, R.id.barcodeLayout, "field 'barcodeLayout'", LinearLayout.class);
    target.infoLayout = Utils.findRequiredViewAsType(source, R.id.infoLayout, "field 'infoLayout'", LinearLayout.class);
    target.infoTitle = Utils.findRequiredViewAsType(source, R.id.infoTitle, "field 'infoTitle'", TextView.class);
    target.cancelLayout = Utils.findRequiredViewAsType(source, R.id.cancelLayout, "field 'cancelLayout'", LinearLayout.class);
    target.useBarcodeLayout = Utils.findRequiredViewAsType(source, R.id.useBarcodeLayout, "field 'useBarcodeLayout'", LinearLayout.class);
    target.writedRfidLayout = Utils.findRequiredViewAsType(source, R.id.writedRfidLayout, "field 'writedRfidLayout'", LinearLayout.class);
    target.codeLabelWriteTitle = Utils.findRequiredViewAsType(source, R.id.codeLabelWriteTitle, "field 'codeLabelWriteTitle'", TextView.class);
    target.servicesCancelButton = Utils.findRequiredViewAsType(source, R.id.servicesCancelButton, "field 'servicesCancelButton'", Button.class);
    target.servicesBarcodeValue = Utils.findRequiredViewAsType(source, R.id.servicesBarcodeValue, "field 'servicesBarcodeValue'", EditText.class);
    // The button is looked up once as a plain View because it serves both the codeButton field and
    // the click binding, and the description names both so an error points at each.
    View view = Utils.findRequiredView(source, R.id.btn_codingrfid, "field 'codeButton' and method 'onBtnCodingrfid'");
    target.codeButton = Utils.castView(view, R.id.btn_codingrfid, "field 'codeButton'", Button.class);
    view7f090069 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // first, so a fast double tap calls onBtnCodingrfid only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnCodingrfid();
      }
    });
  }

  @Override
  public void unbind() {
    CodingrfidView target = this.target;
    // A second unbind throws instead of doing nothing silently, because the first call sets target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.searchGoodsValue = null;
    target.switchBarCode = null;
    target.codeLabelTitle = null;
    target.codeLabel = null;
    target.goodsLayout = null;
    target.barcodeLayout = null;
    target.infoLayout = null;
    target.infoTitle = null;
    target.cancelLayout = null;
    target.useBarcodeLayout = null;
    target.writedRfidLayout = null;
    target.codeLabelWriteTitle = null;
    target.servicesCancelButton = null;
    target.servicesBarcodeValue = null;
    target.codeButton = null;

    // Removing the listener drops the anonymous listener's reference to target, which would
    // otherwise keep the fragment reachable through the button.
    view7f090069.setOnClickListener(null);
    view7f090069 = null;
  }
}
