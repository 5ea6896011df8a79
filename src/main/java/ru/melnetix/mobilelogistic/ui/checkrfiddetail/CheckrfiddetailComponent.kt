/*
 * Dagger component, scoped per screen, that combines AppComponent with CheckrfiddetailModule to
 * fill CheckrfiddetailView's injected fields.
 */
package ru.melnetix.mobilelogistic.ui.checkrfiddetail

import dagger.Component
import ru.melnetix.mobilelogistic.di.AppComponent
import ru.melnetix.mobilelogistic.di.PerScreen

@PerScreen
@Component(dependencies = [AppComponent::class],
        modules = [CheckrfiddetailModule::class])
interface CheckrfiddetailComponent {
    fun inject(view: CheckrfiddetailView)
}
