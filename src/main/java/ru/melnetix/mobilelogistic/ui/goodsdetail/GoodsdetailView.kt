/*
 * Goods-detail screen that gets its presenter from a per-screen Dagger component. On attach it
 * starts the presenter, asks it to load goods, sets the toolbar title, then copies fields of the
 * shared Constants.glGoodsUnitsBcTagId record into its text views. The values shown come from that
 * global, not from anything the presenter returns here. If the global is null, the text views keep
 * whatever the layout gave them.
 */
package ru.melnetix.mobilelogistic.ui.goodsdetail

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import butterknife.BindView
import javax.inject.Inject
import ru.melnetix.data.common.Constants
import ru.melnetix.mobilelogistic.LogisticApp
import ru.melnetix.mobilelogistic.R
import ru.melnetix.mobilelogistic.mvp.BaseView

class GoodsdetailView : BaseView(), GoodsdetailContract.View {

    override fun getLayoutId() = R.layout.goodsdetail_view

    override fun getToolbarTitleId() = R.string.goodsdetail_screen_title

    @Inject
    lateinit var presenter: GoodsdetailPresenter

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
    @BindView(R.id.restTotal)
    lateinit var restTotal: TextView


    /**
     * The component is built from the app-wide LogisticApp.component. Because presenter is
     * lateinit, reading it before this inject runs throws UninitializedPropertyAccessException.
     */
    override fun injectDependencies() {
        DaggerGoodsdetailComponent.builder()
                .appComponent(LogisticApp.component)
                .goodsdetailModule(GoodsdetailModule())
                .build()
                .inject(this)
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        presenter.start(this)
        presenter.loadGooods()
        // activity!! throws if the view has no activity. The title view is looked up inside the
        // activity's toolbar, not in this view's own layout.
        val toolbar = activity!!.findViewById<Toolbar>(R.id.toolbar)
       toolbar.findViewById<TextView>(R.id.tv_title).text=(resources?.getString(getToolbarTitleId()))
        if(Constants.glGoodsUnitsBcTagId != null){
            goodsDesc.text=(Constants.glGoodsUnitsBcTagId!!.desc)
            goodsNumber.text=(Constants.glGoodsUnitsBcTagId!!.extCode)
            barcodeValue.text=(Constants.glGoodsUnitsBcTagId!!.BC)
            epcValue.text=(Constants.glGoodsUnitsBcTagId!!.tagID)
            // Prices and the rest total are not strings, so they are shown through toString().
            purchase_price.text= Constants.glGoodsUnitsBcTagId!!.priceBuy.toString()
            cost_of_sale.text= Constants.glGoodsUnitsBcTagId!!.priceSell.toString()
            restTotal.text= Constants.glGoodsUnitsBcTagId!!.restTotal.toString()
        }
    }

    override fun onLoadGoodsdetailError(throwable: Throwable) {
        showMessage(R.string.goods_load_error)
    }
}
