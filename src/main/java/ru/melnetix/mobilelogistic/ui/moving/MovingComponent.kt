/*
 * Dagger component for the moving screen, built on AppComponent and MovingModule, that injects a
 * MovingView.
 */
package ru.melnetix.mobilelogistic.ui.moving

import dagger.Component
import ru.melnetix.mobilelogistic.di.AppComponent
import ru.melnetix.mobilelogistic.di.PerScreen

@PerScreen
@Component(dependencies = [AppComponent::class], modules = [MovingModule::class])
interface MovingComponent {
    fun inject(view: MovingView)
}
