/*
 * A Dagger component for one screen that builds its graph from DocstoreModule plus AppComponent's
 * bindings.
 */
package ru.melnetix.mobilelogistic.ui.docstore

import dagger.Component

import ru.melnetix.mobilelogistic.di.AppComponent
import ru.melnetix.mobilelogistic.di.PerScreen

@PerScreen
@Component(dependencies=arrayOf(AppComponent::class), modules=arrayOf(DocstoreModule::class))
interface DocstoreComponent {
    /**
     * Fills DocstoreView's injected fields.
     */
    fun inject(view: DocstoreView)
}
