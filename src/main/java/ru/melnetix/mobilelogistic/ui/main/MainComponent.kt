/*
 * Dagger component for the main screen: it takes bindings from AppComponent, adds MainModule's and
 * injects MainView.
 */
package ru.melnetix.mobilelogistic.ui.main

import dagger.Component

import ru.melnetix.mobilelogistic.di.AppComponent
import ru.melnetix.mobilelogistic.di.PerScreen

@PerScreen
@Component(
        dependencies = [AppComponent::class],
        modules = [MainModule::class]
)
interface MainComponent {
    fun inject(view: MainView)
}
