/*
 * Dagger component for the warehouses screen that joins AppComponent's bindings with
 * WarehousesModule, so PerScreen objects live as long as one built component.
 */
package ru.melnetix.mobilelogistic.ui.warehouses

import dagger.Component

import ru.melnetix.mobilelogistic.di.AppComponent
import ru.melnetix.mobilelogistic.di.PerScreen

@Component(dependencies = [AppComponent::class], modules = [WarehousesModule::class])
@PerScreen
interface WarehousesComponent {
    fun inject(view: WarehousesView)
}
