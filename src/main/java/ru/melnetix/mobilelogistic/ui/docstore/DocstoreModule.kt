/*
 * Provides the document store screen's Dagger graph. One repository built from DbAdapter and the
 * application context backs all four use cases, which in turn build the presenter. Everything
 * except the context is @PerScreen, so a component instance shares a single presenter, repository
 * and set of use cases. DbAdapter is not provided here, so it must come from AppComponent.
 */
package ru.melnetix.mobilelogistic.ui.docstore

import android.content.Context

import dagger.Module
import dagger.Provides

import ru.melnetix.data.dao.DbAdapter
import ru.melnetix.data.repository.DocstoreRepositoryImpl
import ru.melnetix.domain.repository.DocstoreRepository
import ru.melnetix.domain.usecases.docstore.DocstoreDeleteDocUseCase
import ru.melnetix.domain.usecases.docstore.DocstoreLoadSavedDocDataUseCase
import ru.melnetix.domain.usecases.docstore.DocstoreLoadSavedDocumentUseCase
import ru.melnetix.domain.usecases.docstore.DocstoreUseCase
import ru.melnetix.mobilelogistic.LogisticApp
import ru.melnetix.mobilelogistic.di.PerScreen

@Module
class DocstoreModule {

    /**
     * Unscoped; always returns the application instance, never an Activity context.
     */
    @Provides
    fun provideContext() : Context{
        return LogisticApp.instance
    }

    @Provides
    @PerScreen
    fun provideDocstoreUseCase(docstoreRepository: DocstoreRepository): DocstoreUseCase{
        return DocstoreUseCase(docstoreRepository)
    }

    @Provides
    @PerScreen
    fun provideDocstoreDeleteDocUseCase(docstoreRepository: DocstoreRepository): DocstoreDeleteDocUseCase{
        return DocstoreDeleteDocUseCase(docstoreRepository)
    }

    @Provides
    @PerScreen
    fun provideDocstoreLoadSavedDocumentUseCase(docstoreRepository: DocstoreRepository): DocstoreLoadSavedDocumentUseCase{
        return DocstoreLoadSavedDocumentUseCase(docstoreRepository)
    }

    @Provides
    @PerScreen
    fun provideDocstoreLoadSavedDocDataUseCase(docstoreRepository: DocstoreRepository): DocstoreLoadSavedDocDataUseCase{
        return DocstoreLoadSavedDocDataUseCase(docstoreRepository)
    }

    @Provides
    @PerScreen
    fun providePresenter(docstoreUseCase: DocstoreUseCase,
                         docstoreDeleteDocUseCase: DocstoreDeleteDocUseCase,
                         docstoreLoadSavedDocumentUseCase: DocstoreLoadSavedDocumentUseCase,
                         docstoreLoadSavedDocDataUseCase: DocstoreLoadSavedDocDataUseCase): DocstorePresenter{
        return DocstorePresenter(docstoreUseCase, docstoreDeleteDocUseCase, docstoreLoadSavedDocumentUseCase,
            docstoreLoadSavedDocDataUseCase)
    }

    /**
     * The repository gets DbAdapter from AppComponent and the application context from
     * provideContext.
     */
    @Provides
    @PerScreen
    fun provideDocstoreRepository(dbAdapter: DbAdapter, context: Context): DocstoreRepository{
        return DocstoreRepositoryImpl(dbAdapter, context)
    }
}
