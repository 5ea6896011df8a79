/*
 * Dagger component, scoped per screen, that builds this screen's graph from AppComponent and
 * TaskDocstoreditModule and injects TaskDocstoreditView.
 */
package ru.melnetix.mobilelogistic.ui.docstoredit

import dagger.Component

import ru.melnetix.mobilelogistic.di.AppComponent
import ru.melnetix.mobilelogistic.di.PerScreen

@PerScreen
@Component(dependencies = [AppComponent::class], modules = [TaskDocstoreditModule::class])
interface TaskDocstoreditComponent {
    fun inject(view: TaskDocstoreditView)
}
