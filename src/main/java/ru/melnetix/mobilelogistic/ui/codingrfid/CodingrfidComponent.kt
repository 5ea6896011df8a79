/*
 * Dagger component, scoped per screen, that combines AppComponent with CodingrfidModule to fill
 * CodingrfidView's injected fields.
 */
package ru.melnetix.mobilelogistic.ui.codingrfid

import dagger.Component
import ru.melnetix.mobilelogistic.di.AppComponent
import ru.melnetix.mobilelogistic.di.PerScreen

@PerScreen
@Component(dependencies = [AppComponent::class],
        modules = [CodingrfidModule::class])
interface CodingrfidComponent {
    fun inject(view: CodingrfidView)
}
