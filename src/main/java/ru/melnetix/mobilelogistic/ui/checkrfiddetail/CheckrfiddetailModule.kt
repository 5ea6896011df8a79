/*
 * Supplies the use case and presenter for the screen's component. Both are PerScreen, so each
 * component holds one instance of each, and the presenter gets that same use case.
 */
package ru.melnetix.mobilelogistic.ui.checkrfiddetail

import dagger.Module
import dagger.Provides
import ru.melnetix.domain.usecases.CheckrfiddetailUseCase
import ru.melnetix.mobilelogistic.di.PerScreen

/**
 *    Проект            mobilelogistic
 *    файл              CheckrfiddetailModule
 */
@Module
class CheckrfiddetailModule {
    @PerScreen
    @Provides
    fun provideCheckrfiddetailUseCase(): CheckrfiddetailUseCase = CheckrfiddetailUseCase()

    @PerScreen
    @Provides
    fun providePresenter(useCase: CheckrfiddetailUseCase): CheckrfiddetailPresenter =
            CheckrfiddetailPresenter(useCase)
}
