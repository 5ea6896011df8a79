/*
 * PerScreen Dagger component combining AppComponent bindings with ServicesModule to inject
 * ServicesView.
 */
package ru.melnetix.mobilelogistic.ui.services

import dagger.Component
import ru.melnetix.mobilelogistic.di.AppComponent
import ru.melnetix.mobilelogistic.di.PerScreen

@PerScreen
@Component(dependencies = [AppComponent::class], modules = [ServicesModule::class])
interface ServicesComponent {

    fun inject(view: ServicesView)
}
