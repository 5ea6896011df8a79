/*
 * Dagger component for the login screen: combines LoginModule with AppComponent's bindings and
 * injects them into LoginView.
 */
package ru.melnetix.mobilelogistic.ui.login

import dagger.Component

import ru.melnetix.mobilelogistic.di.AppComponent
import ru.melnetix.mobilelogistic.di.PerScreen

@PerScreen
@Component(
        modules = [LoginModule::class],
        dependencies = [AppComponent::class]
)
interface LoginComponent {
    fun inject(view: LoginView)
}
