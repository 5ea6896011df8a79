/*
 * Dagger component for the synch screen that combines AppComponent's bindings with SynchModule's
 * providers and injects them into SynchView.
 */
package ru.melnetix.mobilelogistic.ui.synch

import dagger.Component
import ru.melnetix.mobilelogistic.di.AppComponent
import ru.melnetix.mobilelogistic.di.PerScreen

@PerScreen
@Component(
    dependencies = [
        AppComponent::class
    ],
    modules = [
        SynchModule::class
    ]
)
interface SynchComponent {

fun inject(view: SynchView)

}
