/*
 * Dagger component for one screen: it builds the inventory objects from InventoryModule, takes
 * shared dependencies from AppComponent, and injects them into InventoryView.
 */
package ru.melnetix.mobilelogistic.ui.inventory

import dagger.Component
import ru.melnetix.mobilelogistic.di.AppComponent
import ru.melnetix.mobilelogistic.di.PerScreen

@PerScreen
@Component(dependencies = [AppComponent::class], modules = [InventoryModule::class])
interface InventoryComponent {
    fun inject(inventoryView: InventoryView)
}
