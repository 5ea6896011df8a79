/*
 * Dagger component for one screen that adds MovingeditModule's bindings on top of AppComponent and
 * injects them into MovingeditView.
 */
package ru.melnetix.mobilelogistic.ui.movingedit

import dagger.Component

import ru.melnetix.mobilelogistic.di.AppComponent
import ru.melnetix.mobilelogistic.di.PerScreen

@PerScreen
@Component(modules = [MovingeditModule::class], dependencies = [AppComponent::class])
interface MovingeditComponent {
    fun inject(view: MovingeditView)
}
