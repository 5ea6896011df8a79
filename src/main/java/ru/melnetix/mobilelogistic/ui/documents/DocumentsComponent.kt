/*
 * Dagger component for the documents screen. It combines DocumentsModule with the bindings that
 * AppComponent exposes, and fills the @Inject fields of DocumentsView.
 */
package ru.melnetix.mobilelogistic.ui.documents

import dagger.Component

import ru.melnetix.mobilelogistic.di.AppComponent
import ru.melnetix.mobilelogistic.di.PerScreen

/**
 * Интерфейс для получения данных из модулей
 */
@PerScreen
@Component(modules = [(DocumentsModule::class)], dependencies = [(AppComponent::class)])
interface DocumentsComponent {
    fun inject(view: DocumentsView)
}
