/*
 * Shows one goods item taken from the shared Constants.glGoodsHexEpc: its description, external
 * code, barcode, EPC, buy price and sell price. Dependencies come from the screen's Dagger
 * component. onAttach then sets the toolbar title and copies the item's fields into the bound text
 * views. The item has to be set elsewhere before this screen attaches. If it is null, nothing is
 * written and the views keep what the layout gives them.
 */
package ru.melnetix.mobilelogistic.ui.checkrfiddetail

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import butterknife.BindView
import javax.inject.Inject
import ru.melnetix.data.common.Constants
import ru.melnetix.mobilelogistic.LogisticApp
import ru.melnetix.mobilelogistic.R
import ru.melnetix.mobilelogistic.mvp.BaseView

/**
 *    Проект            mobilelogistic
 *    файл              CheckrfiddetailView
 */
class CheckrfiddetailView : BaseView(), CheckrfiddetailContract.View {

    @Inject
    lateinit var presenter: CheckrfiddetailPresenter

    @BindView(R.id.goodsDesc)
    lateinit var goodsDesc: TextView

    @BindView(R.id.goodsNumber)
    lateinit var goodsNumber: TextView

    @BindView(R.id.barcodeValue)
    lateinit var barcodeValue: TextView

    @BindView(R.id.epcValue)
    lateinit var epcValue: TextView

    @BindView(R.id.purchase_price)
    lateinit var purchase_price: TextView

    @BindView(R.id.cost_of_sale)
    lateinit var cost_of_sale: TextView


    override fun getLayoutId() = R.layout.checkrfiddetail_view

    override fun getToolbarTitleId() = R.string.tag_detailing

    /**
     * Builds a new component for each call, with the application-wide component as its dependency.
     * Until this runs, the lateinit presenter field is unset and reading it throws.
     */
    override fun injectDependencies() {
        DaggerCheckrfiddetailComponent.builder()
                .appComponent(LogisticApp.component)
                .checkrfiddetailModule(CheckrfiddetailModule())
                .build().inject(this)
    }

    /**
     * Expects the hosting activity to contain a Toolbar with id toolbar that holds a TextView
     * tv_title. activity!! throws when the view has no activity.
     */
    override fun onAttach(view: View) {
        super.onAttach(view)

        ((activity!!
                .findViewById<View>(R.id.toolbar) as Toolbar)
                .findViewById<View>(R.id.tv_title) as TextView)
                .text = resources?.getString(getToolbarTitleId())

        // The shared value is read again on each line below, once per field.
        if (Constants.glGoodsHexEpc != null) {
            goodsDesc.text = Constants.glGoodsHexEpc!!.desc
            goodsNumber.text = Constants.glGoodsHexEpc!!.extCode
            barcodeValue.text = Constants.glGoodsHexEpc!!.barcode
            epcValue.text = Constants.glGoodsHexEpc!!.epc
            // Prices are shown through toString with no currency or rounding format, so a stored
            // 12.5 displays as 12.5.
            purchase_price.text = Constants.glGoodsHexEpc!!.priceBuy.toString()
            cost_of_sale.text = Constants.glGoodsHexEpc!!.priceSell.toString()
        }
    }
}
