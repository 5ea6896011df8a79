/*
 * Supplies a SynchAvailabilityDocumentsUseCase, built by the module's
 * provideSynchUploadDatabaseUseCase method from a SynchRepository. get() fetches the repository
 * from the stored provider and delegates to the static method. The static method rejects a null
 * result. create() is a static alternative to the constructor and calls nothing.
 */
package ru.melnetix.mobilelogistic.ui.synch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.repository.SynchRepository;
import ru.melnetix.domain.usecases.synch.SynchAvailabilityDocumentsUseCase;

/**
 * Создание зависимости фабрики UseCases модуля SynchModule
 * SynchAvailabilityDocumentsUseCase
 */
public final class SynchModule_ProvideSynchUploadDatabaseUseCaseFactory
  implements Factory<SynchAvailabilityDocumentsUseCase> {
    private final SynchModule module;

    private final Provider<SynchRepository> synchRepositoryProvider;

    public SynchModule_ProvideSynchUploadDatabaseUseCaseFactory(
      SynchModule module,
      Provider<SynchRepository> synchRepositoryProvider) {
        this.module = module;
        this.synchRepositoryProvider = synchRepositoryProvider;
    }

    @Override
    public SynchAvailabilityDocumentsUseCase get() {
        // The return type is SynchAvailabilityDocumentsUseCase, although the called method's name
        // refers to uploading a database; SynchPresenter_Factory consumes this type through its
        // availability-documents provider.
        return provideSynchUploadDatabaseUseCase(module, synchRepositoryProvider.get());
    }

    public static SynchModule_ProvideSynchUploadDatabaseUseCaseFactory create(
      SynchModule module,
      Provider<SynchRepository> synchRepositoryProvider) {
        return new SynchModule_ProvideSynchUploadDatabaseUseCaseFactory(module, synchRepositoryProvider);
    }

    public static SynchAvailabilityDocumentsUseCase provideSynchUploadDatabaseUseCase(
      SynchModule instance,
      SynchRepository synchRepository) {
        // A null result from the module throws a NullPointerException instead of being injected.
        return Preconditions.checkNotNull(instance.provideSynchUploadDatabaseUseCase(synchRepository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
