/*
 * Dagger component for the units screen that joins AppComponent's bindings with UnitsModule, so
 * PerScreen objects live as long as one built component.
 */
package ru.melnetix.mobilelogistic.ui.units

import dagger.Component

import ru.melnetix.mobilelogistic.di.AppComponent
import ru.melnetix.mobilelogistic.di.PerScreen

@Component(dependencies = [AppComponent::class], modules = [UnitsModule::class])
@PerScreen
interface UnitsComponent {
    fun inject(view: UnitsView)
}
