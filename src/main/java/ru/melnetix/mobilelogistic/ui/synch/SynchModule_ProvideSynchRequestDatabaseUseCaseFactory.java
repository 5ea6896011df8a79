/*
 * Supplies SynchRequestDatabaseUseCase objects by passing SynchModule a SynchRepository taken from
 * the stored provider. The constructor and create() keep the module and provider. get() resolves
 * the repository and calls the static method, which makes the module call and turns a null result
 * into an exception.
 */
package ru.melnetix.mobilelogistic.ui.synch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.repository.SynchRepository;
import ru.melnetix.domain.usecases.synch.SynchRequestDatabaseUseCase;

public final class SynchModule_ProvideSynchRequestDatabaseUseCaseFactory
  implements Factory<SynchRequestDatabaseUseCase> {
    private final SynchModule module;

    private final Provider<SynchRepository> synchRepositoryProvider;

    public SynchModule_ProvideSynchRequestDatabaseUseCaseFactory(
      SynchModule module,
      Provider<SynchRepository> synchRepositoryProvider) {
        this.module = module;
        this.synchRepositoryProvider = synchRepositoryProvider;
    }

    @Override
    public SynchRequestDatabaseUseCase get() {
        // A fresh provider lookup happens on each get(), so repository sharing depends on that
        // provider caching it.
        return provideSynchRequestDatabaseUseCase(module, synchRepositoryProvider.get());
    }

    public static SynchModule_ProvideSynchRequestDatabaseUseCaseFactory create(
      SynchModule module,
      Provider<SynchRepository> synchRepositoryProvider) {
        return new SynchModule_ProvideSynchRequestDatabaseUseCaseFactory(
          module, synchRepositoryProvider);
    }

    public static SynchRequestDatabaseUseCase provideSynchRequestDatabaseUseCase(
      SynchModule instance,
      SynchRepository synchRepository) {
        // A null from the module throws NullPointerException carrying this message.
        return Preconditions.checkNotNull(
          instance.provideSynchRequestDatabaseUseCase(synchRepository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
