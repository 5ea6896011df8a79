/*
 * Declares the singleton Dagger graph from AppModule; the builder takes the Application as a bound
 * instance before build().
 */
package ru.melnetix.mobilelogistic.di

import android.app.Application

import dagger.BindsInstance
import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(modules = [AppModule::class])
interface AppComponent {

    @Component.Builder
    interface Builder {
        fun build(): AppComponent
        @BindsInstance
        fun application(application: Application): Builder
    }
}
