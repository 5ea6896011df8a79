/*
 * Pairs the units screen's view callbacks, for a loaded list or a failure, with the presenter's
 * single load request.
 */
package ru.melnetix.mobilelogistic.ui.units

import ru.melnetix.domain.entity.Units

interface UnitsContract {
    interface View {
        fun onLoadUnitsSuccess(units: List<Units>)
        fun onLoadUnitsError(throwable: Throwable)
    }

    interface Presenter {
        fun loadUnits()
    }
}
