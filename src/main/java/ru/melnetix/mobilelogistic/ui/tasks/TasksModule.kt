/*
 * Builds the task menu screen's graph: a TasksRepository over DbAdapter and the application
 * Context, two use cases sharing it, and a presenter that takes both use cases.
 */
package ru.melnetix.mobilelogistic.ui.tasks

import android.content.Context
import dagger.Module
import dagger.Provides
import ru.melnetix.data.dao.DbAdapter
import ru.melnetix.data.repository.TasksRepositoryImpl
import ru.melnetix.domain.repository.TasksRepository
import ru.melnetix.domain.usecases.tasks.TasksInsertTestUseCase
import ru.melnetix.domain.usecases.tasks.TasksUseCase
import ru.melnetix.mobilelogistic.LogisticApp
import ru.melnetix.mobilelogistic.di.PerScreen

@Module
class TasksModule {

    /**
     * Not scoped, so LogisticApp.instance is read again on each injection.
     */
    @Provides
    fun provideContext(): Context = LogisticApp.instance

    @Provides
    @PerScreen
    fun provideTasksUseCase(repository: TasksRepository): TasksUseCase {
        return TasksUseCase(repository)
    }

    @Provides
    @PerScreen
    fun provideTasksInsertTestUseCase(repository: TasksRepository): TasksInsertTestUseCase {
        return TasksInsertTestUseCase(repository)
    }

    @Provides
    @PerScreen
    fun providePresenter(useCase: TasksUseCase, tasksInsertTestUseCase: TasksInsertTestUseCase): TasksPresenter {
        return TasksPresenter(useCase, tasksInsertTestUseCase)
    }

    @Provides
    @PerScreen
    fun provideTasksRepository(dbAdapter: DbAdapter, context: Context): TasksRepository {
        return TasksRepositoryImpl(dbAdapter, context)
    }
}
