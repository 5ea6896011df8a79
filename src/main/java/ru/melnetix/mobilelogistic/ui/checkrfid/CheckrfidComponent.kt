/*
 * Screen-scoped Dagger component that injects CheckrfidView from CheckrfidModule's providers. It
 * depends on AppComponent.
 */
package ru.melnetix.mobilelogistic.ui.checkrfid

import dagger.Component

import ru.melnetix.mobilelogistic.di.AppComponent
import ru.melnetix.mobilelogistic.di.PerScreen

@PerScreen
@Component(dependencies = [AppComponent::class], modules = [CheckrfidModule::class])
interface CheckrfidComponent {
    fun inject(view: CheckrfidView)
}
