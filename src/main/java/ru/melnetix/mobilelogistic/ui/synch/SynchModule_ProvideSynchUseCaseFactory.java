/*
 * Supplies SynchUseCase from SynchModule alone. This is the only SynchModule factory here with no
 * repository provider, so get() just calls the module through the static provide method.
 */
package ru.melnetix.mobilelogistic.ui.synch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.melnetix.domain.usecases.synch.SynchUseCase;

/**
 * Создание зависимости фабрики UseCases модуля SynchModule
 * SynchUseCase
 */
public final class SynchModule_ProvideSynchUseCaseFactory
  implements Factory<SynchUseCase> {
    private final SynchModule module;

    public SynchModule_ProvideSynchUseCaseFactory(SynchModule module) {
        this.module = module;
    }

    @Override
    public SynchUseCase get() {
        return provideSynchUseCase(module);
    }

    public static SynchModule_ProvideSynchUseCaseFactory create(SynchModule module) {
        return new SynchModule_ProvideSynchUseCaseFactory(module);
    }

    public static SynchUseCase provideSynchUseCase(
      SynchModule instance) {
        // The module is called with no arguments, and a null result fails with this message.
        return Preconditions.checkNotNull(instance.provideSynchUseCase(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
