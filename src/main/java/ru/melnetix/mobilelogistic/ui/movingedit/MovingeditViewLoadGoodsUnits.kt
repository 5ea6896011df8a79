/*
 * Once goods units have loaded, the data list is rebuilt on the main thread: the page adapter is
 * rendered, the data progress layout is shown and a new adapter is installed over the collapsed
 * goods.
 */
package ru.melnetix.mobilelogistic.ui.movingedit

import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

fun MovingeditView.onLoadGoodsUnitsBcTagIdSuccessAll(){
    GlobalScope.launch(Dispatchers.Main) {
        renderPageAdapter()
        pbLayoutData.visibility = View.VISIBLE
        // toList gives the adapter its own list, separate from goodsDataCollapsed.
        movingeditAdapterData = MovingeditAdapterData(goodsDataCollapsed.toList(), activity!!, selectedItems,
                { v: View, pos: Int, bc: String, checked: Boolean -> onDataItemClick(v, pos, bc, checked) },
                { v: View, pos: Int -> onDataItemLongClick(v, pos) })
        rvData.adapter = movingeditAdapterData
    }
}
