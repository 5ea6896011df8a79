/*
 * Loads contractors synchronously through the use case and hands a non-null result to the attached
 * view.
 */
package ru.melnetix.mobilelogistic.ui.contractors

import javax.inject.Inject

import ru.melnetix.domain.usecases.ContractorsUseCase
import ru.melnetix.mobilelogistic.mvp.BasePresenter

class ContractorsPresenter @Inject constructor(
    private val useCase: ContractorsUseCase
) : BasePresenter<ContractorsView>(), ContractorsContract.Presenter {

    override fun loadContractors() {
        // A null result or a missing view leaves the screen unchanged, and nothing goes to the
        // error callback.
        useCase.loadContractors()?.let {
            view?.onLoadContractorsSuccess(it)
        }
    }
}
