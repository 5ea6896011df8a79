/*
 * Injects InventorycreateView with bindings from InventorycreateModule and from AppComponent, in a
 * per-screen scope.
 */
package ru.melnetix.mobilelogistic.ui.inventorycreate

import dagger.Component

import ru.melnetix.mobilelogistic.di.AppComponent
import ru.melnetix.mobilelogistic.di.PerScreen

@PerScreen
@Component(modules = [InventorycreateModule::class], dependencies = [AppComponent::class])
interface InventorycreateComponent {
    fun inject(inventorycreateView: InventorycreateView)
}
