/*
 * Supplies SynchGetCreationProgressUseCase objects by passing a SynchRepository from the stored
 * provider to SynchModule. The constructor and create() keep the module and provider. get()
 * resolves the repository and delegates to the static method, which calls the module and refuses a
 * null result.
 */
package ru.melnetix.mobilelogistic.ui.synch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.repository.SynchRepository;
import ru.melnetix.domain.usecases.synch.SynchGetCreationProgressUseCase;

public final class SynchModule_ProvideSynchGetCreationProgressUseCaseFactory
  implements Factory<SynchGetCreationProgressUseCase> {
    private final SynchModule module;

    private final Provider<SynchRepository> synchRepositoryProvider;

    public SynchModule_ProvideSynchGetCreationProgressUseCaseFactory(
      SynchModule module,
      Provider<SynchRepository> synchRepositoryProvider) {
        this.module = module;
        this.synchRepositoryProvider = synchRepositoryProvider;
    }

    @Override
    public SynchGetCreationProgressUseCase get() {
        // The provider is asked again on every get(), so whether use cases share one repository
        // depends on that provider caching it.
        return provideSynchGetCreationProgressUseCase(module, synchRepositoryProvider.get());
    }

    public static SynchModule_ProvideSynchGetCreationProgressUseCaseFactory create(
      SynchModule module,
      Provider<SynchRepository> synchRepositoryProvider) {
        return new SynchModule_ProvideSynchGetCreationProgressUseCaseFactory(
          module, synchRepositoryProvider);
    }

    public static SynchGetCreationProgressUseCase provideSynchGetCreationProgressUseCase(
      SynchModule instance,
      SynchRepository synchRepository) {
        // A null from the module throws NullPointerException with this message instead of being
        // returned.
        return Preconditions.checkNotNull(
          instance.provideSynchGetCreationProgressUseCase(synchRepository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
