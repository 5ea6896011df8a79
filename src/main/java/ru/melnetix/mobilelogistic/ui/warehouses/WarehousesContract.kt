/*
 * Pairs the warehouses screen's view callbacks, for a loaded list or a failure, with the
 * presenter's single load request.
 */
package ru.melnetix.mobilelogistic.ui.warehouses

import ru.melnetix.domain.entity.Warehouses

interface WarehousesContract {
    interface View {
        fun onLoadWarehousesSuccess(warehouses: List<Warehouses>)
        fun onLoadWarehousesError(throwable: Throwable)
    }

    interface Presenter {
        fun loadWarehousesView()
    }
}
