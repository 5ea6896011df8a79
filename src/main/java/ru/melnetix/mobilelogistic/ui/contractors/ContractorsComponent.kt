/*
 * Screen-scoped Dagger graph that builds the contractors objects from ContractorsModule on top of
 * AppComponent and injects them into ContractorsView.
 */
package ru.melnetix.mobilelogistic.ui.contractors

import dagger.Component

import ru.melnetix.mobilelogistic.di.AppComponent
import ru.melnetix.mobilelogistic.di.PerScreen

@Component(
    dependencies = [AppComponent::class],
    modules = [ContractorsModule::class]
)
@PerScreen
interface ContractorsComponent {
    fun inject(view: ContractorsView)
}
