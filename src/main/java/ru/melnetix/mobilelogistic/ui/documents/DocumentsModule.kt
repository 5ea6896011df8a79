/*
 * Supplies the documents screen's objects to DocumentsComponent by building the chain from
 * repository to use case to presenter. Each @PerScreen provider gives one instance per built
 * component. The context provider is unscoped and always returns the application instance.
 */
package ru.melnetix.mobilelogistic.ui.documents

import android.content.Context

import dagger.Module
import dagger.Provides

import ru.melnetix.data.dao.DbAdapter
import ru.melnetix.data.repository.DocstoreViewRepositoryImpl
import ru.melnetix.domain.repository.DocumentViewRepository
import ru.melnetix.domain.usecases.DocumentsUseCase
import ru.melnetix.mobilelogistic.LogisticApp
import ru.melnetix.mobilelogistic.di.PerScreen

@Module
class DocumentsModule {

    @Provides
    fun provideContext() : Context {
        return LogisticApp.instance
    }
    @Provides
    @PerScreen
    fun provideDocumentsUseCase(repository: DocumentViewRepository) = DocumentsUseCase(repository)

    @Provides
    @PerScreen
    fun providePresenter(useCase: DocumentsUseCase): DocumentsPresenter {
        return DocumentsPresenter(useCase)
    }

    @Provides
    @PerScreen
    fun provideDocumentViewRepository( dbAdapter: DbAdapter, context: Context) : DocumentViewRepository {
        return DocstoreViewRepositoryImpl(dbAdapter, context)
    }

}
