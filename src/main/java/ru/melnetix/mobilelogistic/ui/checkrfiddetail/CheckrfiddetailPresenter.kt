package ru.melnetix.mobilelogistic.ui.checkrfiddetail

import javax.inject.Inject
import ru.melnetix.domain.usecases.CheckrfiddetailUseCase
import ru.melnetix.mobilelogistic.mvp.BasePresenter

/**
 *    Проект            mobilelogistic
 *    файл              CheckrfiddetailPresenter
 */
class CheckrfiddetailPresenter @Inject internal constructor(private val useCase: CheckrfiddetailUseCase)
    : BasePresenter<CheckrfiddetailView>(), CheckrfiddetailContract.Presenter
