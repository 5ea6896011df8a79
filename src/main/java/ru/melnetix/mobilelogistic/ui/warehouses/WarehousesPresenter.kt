/*
 * Asks the use case for warehouses synchronously and passes a non-null result to the attached
 * view; a null result or a missing view leaves the screen as it was.
 */
package ru.melnetix.mobilelogistic.ui.warehouses

import javax.inject.Inject

import ru.melnetix.domain.usecases.WarehousesUseCase
import ru.melnetix.mobilelogistic.mvp.BasePresenter

class WarehousesPresenter @Inject constructor(private val useCase: WarehousesUseCase) : BasePresenter<WarehousesView>(),
    WarehousesContract.Presenter {
    override fun loadWarehousesView() {
        val warehouses = useCase.getWarehouses()
        if (warehouses != null) {
            getView()?.onLoadWarehousesSuccess(warehouses)
        }
    }


}
