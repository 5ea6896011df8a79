/*
 * Builds the synch screen's object graph for Dagger. A single SynchRepositoryImpl is made from
 * DbAdapter, Constants and a Context. This module does not provide DbAdapter or Constants, so
 * SynchComponent can only get them from its AppComponent dependency. Each synch use case except
 * SynchUseCase wraps that same repository. SynchPresenter then receives all of them in one
 * constructor call. Every provider except provideContext is @PerScreen, so each SynchComponent
 * instance creates each object once and reuses it.
 */
package ru.melnetix.mobilelogistic.ui.synch

import android.content.Context
import dagger.Module
import dagger.Provides
import ru.melnetix.data.common.Constants
import ru.melnetix.data.dao.DbAdapter
import ru.melnetix.data.repository.SynchRepositoryImpl
import ru.melnetix.domain.repository.SynchRepository
import ru.melnetix.domain.usecases.synch.SynchAvailabilityDocumentsUseCase
import ru.melnetix.domain.usecases.synch.SynchCheckLicenseUseCase
import ru.melnetix.domain.usecases.synch.SynchGetConnectUseCase
import ru.melnetix.domain.usecases.synch.SynchGetCreationProgressUseCase
import ru.melnetix.domain.usecases.synch.SynchGetCurrentDateTimeUseCase
import ru.melnetix.domain.usecases.synch.SynchGetSystemParametersUseCase
import ru.melnetix.domain.usecases.synch.SynchRequestDatabaseUseCase
import ru.melnetix.domain.usecases.synch.SynchRetrieveDatabaseUseCase
import ru.melnetix.domain.usecases.synch.SynchSaveTerminalCodeUseCase
import ru.melnetix.domain.usecases.synch.SynchUpdateRequiredUseCase
import ru.melnetix.domain.usecases.synch.SynchUseCase
import ru.melnetix.domain.usecases.synch.SynchWritableDatabaseUseCase
import ru.melnetix.mobilelogistic.LogisticApp
import ru.melnetix.mobilelogistic.di.PerScreen

@Module
class SynchModule {

/**
 * This provider is unscoped, but it always returns the object stored in LogisticApp.instance, so
 * each request gets that same Context.
 */
@Provides
fun provideContext(): Context {
  return LogisticApp.instance
}

/**
 * Because this is scoped to the screen, every use case below shares one repository instance for
 * the life of the component.
 */
@Provides
@PerScreen
fun provideSetDbRepository(
  dbAdapter: DbAdapter,
  context: Context,
  constants: Constants
): SynchRepository {
  return SynchRepositoryImpl(dbAdapter, context, constants)
}

/**
 * SynchUseCase is built with no repository, unlike every other use case in this module.
 */
@Provides
@PerScreen
fun provideSynchUseCase(): SynchUseCase {
  return SynchUseCase()
}

@Provides
@PerScreen
fun provideSynchCheckLicenseUseCase(
  synchRepository: SynchRepository
): SynchCheckLicenseUseCase {
  return SynchCheckLicenseUseCase(
      synchRepository
  )
}

@Provides
@PerScreen
fun provideSynchGetConnectUseCase(
  synchRepository: SynchRepository
): SynchGetConnectUseCase {
  return SynchGetConnectUseCase(
      synchRepository
  )
}

@Provides
@PerScreen
fun provideSynchGetSystemParametersUseCase(
  synchRepository: SynchRepository
): SynchGetSystemParametersUseCase {
  return SynchGetSystemParametersUseCase(
      synchRepository
  )
}

@Provides
@PerScreen
fun provideSynchGetCurrentDateTimeUseCase(
  synchRepository: SynchRepository
): SynchGetCurrentDateTimeUseCase {
  return SynchGetCurrentDateTimeUseCase(
      synchRepository
  )
}

/**
 * Dagger binds by return type, so this provider supplies SynchAvailabilityDocumentsUseCase no
 * matter what the method is called.
 */
@Provides
@PerScreen
fun provideSynchUploadDatabaseUseCase(
  synchRepository: SynchRepository
): SynchAvailabilityDocumentsUseCase {
  return SynchAvailabilityDocumentsUseCase(
      synchRepository
  )
}

@Provides
@PerScreen
fun provideSynchUpdateRequiredUseCase(
  synchRepository: SynchRepository
): SynchUpdateRequiredUseCase {
  return SynchUpdateRequiredUseCase(
      synchRepository
  )
}

@Provides
@PerScreen
fun provideSynchRequestDatabaseUseCase(
  synchRepository: SynchRepository
): SynchRequestDatabaseUseCase {
  return SynchRequestDatabaseUseCase(
      synchRepository
  )
}

@Provides
@PerScreen
fun provideSynchGetCreationProgressUseCase(
  synchRepository: SynchRepository
): SynchGetCreationProgressUseCase {
  return SynchGetCreationProgressUseCase(
      synchRepository
  )
}

@Provides
@PerScreen
fun provideSynchRetrieveDatabaseUseCase(
  synchRepository: SynchRepository
): SynchRetrieveDatabaseUseCase {
  return SynchRetrieveDatabaseUseCase(
      synchRepository
  )
}

@Provides
@PerScreen
fun provideSynchWritableDatabaseUseCase(
  synchRepository: SynchRepository
): SynchWritableDatabaseUseCase {
  return SynchWritableDatabaseUseCase(
      synchRepository
  )
}

@Provides
@PerScreen
fun provideSynchSaveTerminalCodeUseCase(
  synchRepository: SynchRepository
): SynchSaveTerminalCodeUseCase {
  return SynchSaveTerminalCodeUseCase(
      synchRepository
  )
}

/**
 * The presenter is scoped as well, and SynchComponent exposes only inject(SynchView), so SynchView
 * reaches this single instance only through field injection.
 */
@Provides
@PerScreen
fun providePresenter(
  context: Context,
  synchUseCase: SynchUseCase,
  synchCheckLicenseUseCase: SynchCheckLicenseUseCase,
  synchGetConnectUseCase: SynchGetConnectUseCase,
  synchGetSystemParametersUseCase: SynchGetSystemParametersUseCase,
  synchGetCurrentDateTimeUseCase: SynchGetCurrentDateTimeUseCase,
  synchAvailabilityDocumentsUseCase: SynchAvailabilityDocumentsUseCase,
  synchUpdateRequiredUseCase: SynchUpdateRequiredUseCase,
  synchRequestDatabaseUseCase: SynchRequestDatabaseUseCase,
  synchGetCreationProgressUseCase: SynchGetCreationProgressUseCase,
  synchRetrieveDatabaseUseCase: SynchRetrieveDatabaseUseCase,
  synchWritableDatabaseUseCase: SynchWritableDatabaseUseCase,
  synchSaveTerminalCodeUseCase: SynchSaveTerminalCodeUseCase
): SynchPresenter {
  // The arguments are passed by position, so their order must match SynchPresenter's constructor.
  return SynchPresenter(
      context,
      synchUseCase,
      synchCheckLicenseUseCase,
      synchGetConnectUseCase,
      synchGetSystemParametersUseCase,
      synchGetCurrentDateTimeUseCase,
      synchAvailabilityDocumentsUseCase,
      synchUpdateRequiredUseCase,
      synchRequestDatabaseUseCase,
      synchGetCreationProgressUseCase,
      synchRetrieveDatabaseUseCase,
      synchWritableDatabaseUseCase,
      synchSaveTerminalCodeUseCase
  )
}

}
