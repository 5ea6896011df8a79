/*
 * Dagger component, scoped PerScreen, combining AppComponent's bindings with DocstoreditModule to
 * inject DocstoreditView.
 */
package ru.melnetix.mobilelogistic.ui.docstoredit

import dagger.Component

import ru.melnetix.mobilelogistic.di.AppComponent
import ru.melnetix.mobilelogistic.di.PerScreen

@PerScreen
@Component(dependencies = [AppComponent::class], modules = [DocstoreditModule::class])
interface DocstoreditComponent {
    fun inject(view: DocstoreditView)
}
