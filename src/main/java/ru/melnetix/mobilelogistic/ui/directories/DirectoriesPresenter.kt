/*
 * Presenter for the directories screen; loadDirectories hands the request straight to the injected
 * use case.
 */
package ru.melnetix.mobilelogistic.ui.directories

import javax.inject.Inject

import ru.melnetix.domain.usecases.DirectoriesUseCase
import ru.melnetix.mobilelogistic.mvp.BasePresenter

class DirectoriesPresenter @Inject constructor(
        private val useCase: DirectoriesUseCase
) : BasePresenter<DirectoriesView>(), DirectoriesContract.Presenter {

    override fun loadDirectories() {
        useCase.loadDirectories()
    }
}
