/*
 * Dagger component that builds a DirectoriesView's dependencies from DirectoriesModule and
 * AppComponent; PerScreen objects are shared only within one component instance.
 */
package ru.melnetix.mobilelogistic.ui.directories

import dagger.Component

import ru.melnetix.mobilelogistic.di.AppComponent
import ru.melnetix.mobilelogistic.di.PerScreen

@PerScreen
@Component(
        dependencies = [
            (AppComponent::class)
        ],
        modules = [
            (DirectoriesModule::class)
        ]
)
interface DirectoriesComponent {
    fun inject(view: DirectoriesView)
}
