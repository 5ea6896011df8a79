/*
 * Butter Knife binding that looks up seven TextViews in a source View by resource id, stores them
 * in fields of a GoodsdetailView, and clears those fields again on unbind. The binding keeps the
 * target between the two calls, and unbind works only once.
 */
package ru.melnetix.mobilelogistic.ui.goodsdetail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.melnetix.mobilelogistic.R;

public final class GoodsdetailView_ViewBinding implements Unbinder {
  private GoodsdetailView target;

  public GoodsdetailView_ViewBinding(GoodsdetailView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when an id is missing from the layout or
    // its view is not a TextView, and the quoted field name appears in the message.
    target.goodsDesc = Utils.findRequiredViewAsType(source, R.id.goodsDesc, "field 'goodsDesc'", TextView.class);
    target.goodsNumber = Utils.findRequiredViewAsType(source, R.id.goodsNumber, "field 'goodsNumber'", TextView.class);
    target.barcodeValue = Utils.findRequiredViewAsType(source, R.id.barcodeValue, "field 'barcodeValue'", TextView.class);
    target.epcValue = Utils.findRequiredViewAsType(source, R.id.epcValue, "field 'epcValue'", TextView.class);
    target.purchase_price = Utils.findRequiredViewAsType(source, R.id.purchase_price, "field 'purchase_price'", TextView.class);
    target.cost_of_sale = Utils.findRequiredViewAsType(source, R.id.cost_of_sale, "field 'cost_of_sale'", TextView.class);
    target.restTotal = Utils.findRequiredViewAsType(source, R.id.restTotal, "field 'restTotal'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsdetailView target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the view references, so the target no longer holds the view
    // hierarchy after unbinding.
    target.goodsDesc = null;
    target.goodsNumber = null;
    target.barcodeValue = null;
    target.epcValue = null;
    target.purchase_price = null;
    target.cost_of_sale = null;
    target.restTotal = null;
  }
}
