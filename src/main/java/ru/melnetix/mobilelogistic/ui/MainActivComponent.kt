/*
 * Screen-scoped Dagger component that injects MainActivity. It depends on AppComponent and
 * installs AppModule.
 */
package ru.melnetix.mobilelogistic.ui

import dagger.Component

import ru.melnetix.mobilelogistic.di.AppComponent
import ru.melnetix.mobilelogistic.di.AppModule
import ru.melnetix.mobilelogistic.di.PerScreen

@PerScreen
@Component(dependencies = [AppComponent::class], modules = [AppModule::class])
interface MainActivComponent {
    fun inject(view: MainActivity)
}
