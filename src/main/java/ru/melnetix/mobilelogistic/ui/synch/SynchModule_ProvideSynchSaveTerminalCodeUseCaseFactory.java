/*
 * Supplies SynchSaveTerminalCodeUseCase to the Dagger graph. The constructor and create() only
 * store the SynchModule and the repository provider. get() then pulls a SynchRepository and passes
 * both to the static provide method, which calls the module and rejects a null result. No
 * repository is requested until get() runs.
 */
package ru.melnetix.mobilelogistic.ui.synch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.repository.SynchRepository;
import ru.melnetix.domain.usecases.synch.SynchSaveTerminalCodeUseCase;

/**
 * Создание зависимости фабрики UseCases модуля SynchModule
 * SynchSaveTerminalCodeUseCase
 */
public final class SynchModule_ProvideSynchSaveTerminalCodeUseCaseFactory
  implements Factory<SynchSaveTerminalCodeUseCase> {
    /**
     * The module whose provide method builds the use case; each get() call goes through this same
     * instance.
     */
    private final SynchModule module;

    private final Provider<SynchRepository> synchRepositoryProvider;

    public SynchModule_ProvideSynchSaveTerminalCodeUseCaseFactory(
      SynchModule module,
      Provider<SynchRepository> synchRepositoryProvider) {
        this.module = module;
        this.synchRepositoryProvider = synchRepositoryProvider;
    }

    @Override
    public SynchSaveTerminalCodeUseCase get() {
        // The repository provider is asked once per get() call; whether it returns a shared
        // repository depends on how it is bound, not on this class.
        return provideSynchSaveTerminalCodeUseCase(
          module, synchRepositoryProvider.get());
    }

    public static SynchModule_ProvideSynchSaveTerminalCodeUseCaseFactory create(
      SynchModule module,
      Provider<SynchRepository> synchRepositoryProvider) {
        return new SynchModule_ProvideSynchSaveTerminalCodeUseCaseFactory(
          module, synchRepositoryProvider);
    }

    public static SynchSaveTerminalCodeUseCase provideSynchSaveTerminalCodeUseCase(
      SynchModule instance,
      SynchRepository synchRepository) {
        // A null from the module fails here with a NullPointerException carrying this message,
        // instead of being injected.
        return Preconditions.checkNotNull(
          instance.provideSynchSaveTerminalCodeUseCase(synchRepository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
