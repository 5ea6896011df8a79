/*
 * Supplies SynchWritableDatabaseUseCase. The factory keeps a SynchModule and a SynchRepository
 * provider, and on each get() hands a freshly requested repository to the module's provide method.
 * The static provide method accepts an already built repository and skips the provider entirely.
 */
package ru.melnetix.mobilelogistic.ui.synch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.repository.SynchRepository;
import ru.melnetix.domain.usecases.synch.SynchWritableDatabaseUseCase;

/**
 * Создание зависимости фабрики UseCases модуля SynchModule
 * SynchWritableDatabaseUseCase
 */
public final class SynchModule_ProvideSynchWritableDatabaseUseCaseFactory
  implements Factory<SynchWritableDatabaseUseCase> {
    private final SynchModule module;

    /**
     * Stored unevaluated; it is called only inside get(), so creating this factory never builds a
     * repository.
     */
    private final Provider<SynchRepository> synchRepositoryProvider;

    public SynchModule_ProvideSynchWritableDatabaseUseCaseFactory(
      SynchModule module,
      Provider<SynchRepository> synchRepositoryProvider) {
        this.module = module;
        this.synchRepositoryProvider = synchRepositoryProvider;
    }

    @Override
    public SynchWritableDatabaseUseCase get() {
        return provideSynchWritableDatabaseUseCase(module, synchRepositoryProvider.get());
    }

    public static SynchModule_ProvideSynchWritableDatabaseUseCaseFactory create(
      SynchModule module,
      Provider<SynchRepository> synchRepositoryProvider) {
        return new SynchModule_ProvideSynchWritableDatabaseUseCaseFactory(
          module, synchRepositoryProvider);
    }

    public static SynchWritableDatabaseUseCase provideSynchWritableDatabaseUseCase(
      SynchModule instance,
      SynchRepository synchRepository) {
        // A null result from the module throws here with this message rather than reaching the
        // caller.
        return Preconditions.checkNotNull(
          instance.provideSynchWritableDatabaseUseCase(synchRepository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
