/*
 * Per-screen Dagger graph for the task menu; bindings that TasksModule does not provide, such as
 * DbAdapter, come from AppComponent.
 */
package ru.melnetix.mobilelogistic.ui.tasks

import dagger.Component
import ru.melnetix.mobilelogistic.di.AppComponent
import ru.melnetix.mobilelogistic.di.PerScreen

@PerScreen
@Component(
        modules = [TasksModule::class],
        dependencies = [AppComponent::class]
)
interface TasksComponent {
    fun inject(tasksView: TasksView)
}
