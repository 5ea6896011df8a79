/*
 * Supplies the splash screen's objects to SplashComponent: the application instance as Context,
 * plus one SplashUseCase and one SplashPresenter per component, with the presenter built around
 * that same use case.
 */
package ru.melnetix.mobilelogistic.ui.splash

import android.content.Context

import dagger.Module
import dagger.Provides

import ru.melnetix.domain.usecases.SplashUseCase
import ru.melnetix.mobilelogistic.LogisticApp
import ru.melnetix.mobilelogistic.di.PerScreen

@Module
class SplashModule{
    @Provides
    fun provideContext(): Context{
        return LogisticApp.instance
    }

    @Provides
    @PerScreen
    fun provideSplashUseCase(): SplashUseCase {
        return SplashUseCase()
    }

    @Provides
    @PerScreen
    fun providePresenter(splashUseCase: SplashUseCase):SplashPresenter {
        return SplashPresenter(splashUseCase)
    }
}
