/*
 * Dagger component that injects SplashView with SplashModule's objects, taking shared dependencies
 * from AppComponent.
 */
package ru.melnetix.mobilelogistic.ui.splash

import dagger.Component

import ru.melnetix.mobilelogistic.di.AppComponent
import ru.melnetix.mobilelogistic.di.PerScreen

@PerScreen
@Component(dependencies = [AppComponent::class], modules = [SplashModule::class])
interface SplashComponent {

    fun inject(splashView: SplashView)
}
