/*
 * Asks the use case for units synchronously and passes a non-null result to the attached view; a
 * null result or a missing view leaves the screen unchanged.
 */
package ru.melnetix.mobilelogistic.ui.units

import javax.inject.Inject

import ru.melnetix.domain.usecases.UnitsUseCase
import ru.melnetix.mobilelogistic.mvp.BasePresenter

class UnitsPresenter @Inject constructor(private val useCase: UnitsUseCase) : BasePresenter<UnitsView>(),
    UnitsContract.Presenter {
    override fun loadUnits() {
        val units = useCase.loadUnits()
        if (units != null) {
            getView()?.onLoadUnitsSuccess(units)
        }
    }
}
