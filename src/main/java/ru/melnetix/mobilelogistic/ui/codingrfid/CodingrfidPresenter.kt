/*
 * Serves the coding screen's requests by calling one use case per request and passing any result
 * to the view. Each call runs synchronously on the caller's thread. Every callback goes through
 * view?, so results are dropped when no view is attached.
 */
package ru.melnetix.mobilelogistic.ui.codingrfid

import javax.inject.Inject
import ru.melnetix.domain.usecases.codingrfid.CodingrfidIsGetCompanyPrefixUseCase
import ru.melnetix.domain.usecases.codingrfid.CodingrfidIsGoodsUnknownUseCase
import ru.melnetix.domain.usecases.codingrfid.CodingrfidSetBarCodeUseCase
import ru.melnetix.domain.usecases.codingrfid.CodingrfidUseCase
import ru.melnetix.mobilelogistic.mvp.BasePresenter

/**
 *    Проект            mobilelogistic
 *    файл              CodingrfidPresenter
 */
class CodingrfidPresenter @Inject internal constructor(private val codingrfidUseCase: CodingrfidUseCase, private val codingrfidSetBarCodeUseCase:CodingrfidSetBarCodeUseCase,
                                                       private val codingrfidIsGoodsUnknownUseCase:CodingrfidIsGoodsUnknownUseCase, private val codingrfidIsGetCompanyPrefixUseCase:CodingrfidIsGetCompanyPrefixUseCase)
    : BasePresenter<CodingrfidView>(), CodingrfidContract.Presenter {


    /**
     * A null list from the use case produces no callback at all, but an empty list is still
     * delivered to the view.
     */
    override fun loadGoodsUnitsBcTagId (){
        val goods = codingrfidUseCase.getGoodsUnitsBcTagId()
        if(goods!=null) {
            view?.onLoadGoodsUnitsBcTagIdSuccess(goods)

        }
    }

    override fun getCompanyPrefix(barcode: String) {
        val result = codingrfidIsGetCompanyPrefixUseCase.getCompanyPrefix(barcode)
        view?.onGetCompanyPrefix(result)
    }

    override fun isGoodsUnknown(barcode: String) {
        val result = codingrfidIsGoodsUnknownUseCase.isGoodsUnknown(barcode)
        view?.onIsGoodsUnknown(result)
    }

    /**
     * Only writes through the use case and reports nothing to the view. Any exception goes back to
     * the caller.
     */
    override fun setBarCode(guid: Int, barcode: String) {
        codingrfidSetBarCodeUseCase.setBarCode(guid,barcode)
    }

}
