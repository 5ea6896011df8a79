/*
 * Builds the login screen's dependencies for LoginComponent. One LoginRepository, made from
 * AppComponent's DbAdapter and the application context, backs both LoginSetDbUseCase and
 * LoginGetAuthorizationUseCase, while LoginUseCase is built with no dependencies. The presenter
 * gets all three use cases.
 */
package ru.melnetix.mobilelogistic.ui.login

import android.content.Context

import dagger.Module
import dagger.Provides

import ru.melnetix.data.dao.DbAdapter
import ru.melnetix.data.repository.LoginRepositoryImpl
import ru.melnetix.domain.repository.LoginRepository
import ru.melnetix.domain.usecases.login.LoginGetAuthorizationUseCase
import ru.melnetix.domain.usecases.login.LoginSetDbUseCase
import ru.melnetix.domain.usecases.login.LoginUseCase
import ru.melnetix.mobilelogistic.LogisticApp
import ru.melnetix.mobilelogistic.di.PerScreen

@Module
class LoginModule {
    /**
     * Unscoped; each request reads LogisticApp.instance.
     */
    @Provides
    fun provideContext(): Context {
        return LogisticApp.instance
    }

    /**
     * Scoped to the component, so both use cases below receive the same repository object.
     */
    @PerScreen
    @Provides
    fun provideSetDbRepository(dbAdapter: DbAdapter, context: Context): LoginRepository {
        return LoginRepositoryImpl(dbAdapter, context)
    }

    @PerScreen
    @Provides
    fun provideLoginUseCase(): LoginUseCase {
        return LoginUseCase()
    }

    @PerScreen
    @Provides
    fun provideLoginSetDbUseCase(loginRepository: LoginRepository): LoginSetDbUseCase {
        return LoginSetDbUseCase(loginRepository)
    }

    @PerScreen
    @Provides
    fun provideLoginGetAuthorizationUseCase(loginRepository: LoginRepository): LoginGetAuthorizationUseCase {
        return LoginGetAuthorizationUseCase(loginRepository)
    }

    @PerScreen
    @Provides
    fun providePresenter(loginUseCase: LoginUseCase, loginSetDbUseCase: LoginSetDbUseCase, loginGetAuthorizationUseCase: LoginGetAuthorizationUseCase): LoginPresenter {
        return LoginPresenter(loginUseCase, loginSetDbUseCase, loginGetAuthorizationUseCase)
    }

}
