/*
 * Dagger module that supplies a use case and a presenter built on it, each kept for the life of
 * one per-screen component.
 */
package ru.melnetix.mobilelogistic.ui.settings

import dagger.Module
import dagger.Provides

import ru.melnetix.domain.usecases.SettingschangeUseCase
import ru.melnetix.mobilelogistic.di.PerScreen

@Module
class SettingschangeModule {
    @Provides
    @PerScreen
    fun provideSettingschangeUseCase(): SettingschangeUseCase = SettingschangeUseCase()

    /**
     * Receives the scoped use case above, so the presenter shares that single instance.
     */
    @Provides
    @PerScreen
    fun providePresenter(settingschangeUseCase: SettingschangeUseCase) = SettingschangePresenter(settingschangeUseCase)
}
