package ru.melnetix.mobilelogistic.ui.settings

import dagger.Component

import ru.melnetix.mobilelogistic.di.AppComponent
import ru.melnetix.mobilelogistic.di.PerScreen

/**
 * Dagger component, scoped per screen, that builds SettingschangeModule's objects using
 * AppComponent's dependencies and injects them into SettingschangeView.
 */
@PerScreen
@Component(dependencies = [AppComponent::class], modules = [SettingschangeModule::class])
interface SettingschangeComponent {
    fun inject(view: SettingschangeView)
}
