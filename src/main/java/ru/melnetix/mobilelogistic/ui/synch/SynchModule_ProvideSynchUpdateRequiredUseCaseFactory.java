/*
 * Supplies SynchUpdateRequiredUseCase in the same way as the other SynchModule factories. It holds
 * the module and a SynchRepository provider, and on each get() fetches a repository and asks the
 * module to build the use case from it. The static provide method can also be called directly when
 * a repository is already at hand.
 */
package ru.melnetix.mobilelogistic.ui.synch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.repository.SynchRepository;
import ru.melnetix.domain.usecases.synch.SynchUpdateRequiredUseCase;

/**
 * Создание зависимости фабрики UseCases модуля SynchModule
 * SynchUpdateRequiredUseCase
 */
public final class SynchModule_ProvideSynchUpdateRequiredUseCaseFactory
  implements Factory<SynchUpdateRequiredUseCase> {
    private final SynchModule module;

    private final Provider<SynchRepository> synchRepositoryProvider;

    public SynchModule_ProvideSynchUpdateRequiredUseCaseFactory(
      SynchModule module,
      Provider<SynchRepository> synchRepositoryProvider) {
        this.module = module;
        this.synchRepositoryProvider = synchRepositoryProvider;
    }

    @Override
    public SynchUpdateRequiredUseCase get() {
        // The repository is fetched before the module is called, so a failing provider stops the
        // call before the module is reached.
        return provideSynchUpdateRequiredUseCase(module, synchRepositoryProvider.get());
    }

    public static SynchModule_ProvideSynchUpdateRequiredUseCaseFactory create(
      SynchModule module,
      Provider<SynchRepository> synchRepositoryProvider) {
        return new SynchModule_ProvideSynchUpdateRequiredUseCaseFactory(
          module, synchRepositoryProvider);
    }

    public static SynchUpdateRequiredUseCase provideSynchUpdateRequiredUseCase(
      SynchModule instance,
      SynchRepository synchRepository) {
        // The module's result is checked for null; a null result throws with the given message.
        return Preconditions.checkNotNull(
          instance.provideSynchUpdateRequiredUseCase(synchRepository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
