/*
 * Dagger component for the task screen that combines AppComponent's bindings with TaskModule's
 * providers and injects them into TaskView.
 */
package ru.melnetix.mobilelogistic.ui.task

import dagger.Component
import ru.melnetix.mobilelogistic.di.AppComponent
import ru.melnetix.mobilelogistic.di.PerScreen

@PerScreen
@Component(
    dependencies = [
        AppComponent::class
    ],
    modules = [
        TaskModule::class
    ]
)
interface TaskComponent {

  fun inject(view: TaskView)

}
