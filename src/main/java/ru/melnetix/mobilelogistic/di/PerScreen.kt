/*
 * Runtime-retained Dagger scope that shares a binding within one screen component.
 */
package ru.melnetix.mobilelogistic.di

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PerScreen
