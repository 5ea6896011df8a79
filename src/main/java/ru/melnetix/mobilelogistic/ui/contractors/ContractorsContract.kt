/*
 * Pairs the contractors screen with its presenter: the view asks for loadContractors and gets back
 * either the list or an error.
 */
package ru.melnetix.mobilelogistic.ui.contractors

import ru.melnetix.domain.entity.Contractors

interface ContractorsContract {
    interface View {
        fun onLoadContractorsError(throwable: Throwable)
        fun onLoadContractorsSuccess(contractors: List<Contractors>)
    }
    interface Presenter {
        fun loadContractors()
    }
}
