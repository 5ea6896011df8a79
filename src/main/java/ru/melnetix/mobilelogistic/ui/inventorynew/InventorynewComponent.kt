/*
 * Dagger component for the inventorynew screen: builds InventorynewModule's bindings on top of
 * AppComponent and injects them into InventorynewView.
 */
package ru.melnetix.mobilelogistic.ui.inventorynew

import dagger.Component

import ru.melnetix.mobilelogistic.di.AppComponent
import ru.melnetix.mobilelogistic.di.PerScreen

@PerScreen
@Component(
    modules = [InventorynewModule::class],
    dependencies = [AppComponent::class]
)
interface InventorynewComponent {
    fun inject(view: InventorynewView)
}
