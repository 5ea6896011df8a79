/*
 * Binds the six TextView fields of a CheckrfiddetailView to views found by id inside a source view
 * using ButterKnife, and clears them on unbind. The constructor does all lookups at once; unbind
 * nulls the fields and refuses a second call.
 */
package ru.melnetix.mobilelogistic.ui.checkrfiddetail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.melnetix.mobilelogistic.R;

public final class CheckrfiddetailView_ViewBinding implements Unbinder {
  private CheckrfiddetailView target;

  public CheckrfiddetailView_ViewBinding(CheckrfiddetailView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not a TextView;
    // the quoted field name appears in that error.
    target.goodsDesc = Utils.findRequiredViewAsType(source, R.id.goodsDesc, "field 'goodsDesc'", TextView.class);
    target.goodsNumber = Utils.findRequiredViewAsType(source, R.id.goodsNumber, "field 'goodsNumber'", TextView.class);
    target.barcodeValue = Utils.findRequiredViewAsType(source, R.id.barcodeValue, "field 'barcodeValue'", TextView.class);
    target.epcValue = Utils.findRequiredViewAsType(source, R.id.epcValue, "field 'epcValue'", TextView.class);
    target.purchase_price = Utils.findRequiredViewAsType(source, R.id.purchase_price, "field 'purchase_price'", TextView.class);
    target.cost_of_sale = Utils.findRequiredViewAsType(source, R.id.cost_of_sale, "field 'cost_of_sale'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckrfiddetailView target = this.target;
    // A second unbind finds target already null and throws, so unbind may be called only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means this binding no longer holds the view object even if
    // clearing is interrupted.
    this.target = null;

    // Nulling the fields lets the found views be released while the CheckrfiddetailView itself may
    // live on.
    target.goodsDesc = null;
    target.goodsNumber = null;
    target.barcodeValue = null;
    target.epcValue = null;
    target.purchase_price = null;
    target.cost_of_sale = null;
  }
}
