/*
 * PerScreen Dagger component that combines AppComponent bindings with SearchrfidModule to inject
 * SearchrfidView.
 */
package ru.melnetix.mobilelogistic.ui.searchrfid

import dagger.Component
import ru.melnetix.mobilelogistic.di.AppComponent
import ru.melnetix.mobilelogistic.di.PerScreen

@PerScreen
@Component(dependencies = [AppComponent::class], modules = [SearchrfidModule::class])
interface SearchrfidComponent {

    fun inject(view: SearchrfidView)
}
