/*
 * Wires the single-task screen's dependencies: the repository is built from a DbAdapter and the
 * application Context, both use cases share that repository, and the presenter receives the two
 * use cases.
 */
package ru.melnetix.mobilelogistic.ui.task

import android.content.Context
import dagger.Module
import dagger.Provides
import ru.melnetix.data.dao.DbAdapter
import ru.melnetix.data.repository.TaskRepositoryImpl
import ru.melnetix.domain.repository.TaskRepository
import ru.melnetix.domain.usecases.TaskUseCase
import ru.melnetix.domain.usecases.tasks.TaskMoveUseCase
import ru.melnetix.mobilelogistic.LogisticApp
import ru.melnetix.mobilelogistic.di.PerScreen

@Module
class TaskModule {

    /**
     * Not scoped, so the Context is read from LogisticApp.instance again on each injection.
     */
    @Provides
    fun provideContext(): Context = LogisticApp.instance

    @Provides
    @PerScreen
    fun provideTaskUseCase(repository: TaskRepository): TaskUseCase {
        return TaskUseCase(repository)
    }

    @Provides
    @PerScreen
    fun provideTasksMoveUseCase(repository: TaskRepository): TaskMoveUseCase {
        return TaskMoveUseCase(repository)
    }

    @Provides
    @PerScreen
    fun providePresenter(useCase: TaskUseCase, taskMoveUseCase: TaskMoveUseCase): TaskPresenter {
        return TaskPresenter(useCase, taskMoveUseCase)
    }

    @Provides
    @PerScreen
    fun provideTaskRepository(dbAdapter: DbAdapter, context: Context): TaskRepository {
        return TaskRepositoryImpl(dbAdapter, context)
    }
}
