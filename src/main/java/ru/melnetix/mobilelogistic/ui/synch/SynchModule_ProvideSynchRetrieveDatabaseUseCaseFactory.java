/*
 * Supplies SynchRetrieveDatabaseUseCase objects from SynchModule over a SynchRepository taken from
 * the stored provider. The constructor and create() store the module and provider. get() resolves
 * the repository and delegates to the static method, which calls the module and refuses a null
 * result.
 */
package ru.melnetix.mobilelogistic.ui.synch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.repository.SynchRepository;
import ru.melnetix.domain.usecases.synch.SynchRetrieveDatabaseUseCase;

public final class SynchModule_ProvideSynchRetrieveDatabaseUseCaseFactory
  implements Factory<SynchRetrieveDatabaseUseCase> {
    private final SynchModule module;

    private final Provider<SynchRepository> synchRepositoryProvider;

    public SynchModule_ProvideSynchRetrieveDatabaseUseCaseFactory(
      SynchModule module,
      Provider<SynchRepository> synchRepositoryProvider) {
        this.module = module;
        this.synchRepositoryProvider = synchRepositoryProvider;
    }

    @Override
    public SynchRetrieveDatabaseUseCase get() {
        // The repository provider is asked on each get(), so use cases share one repository only
        // when that provider caches it.
        return provideSynchRetrieveDatabaseUseCase(module, synchRepositoryProvider.get());
    }

    public static SynchModule_ProvideSynchRetrieveDatabaseUseCaseFactory create(
      SynchModule module,
      Provider<SynchRepository> synchRepositoryProvider) {
        return new SynchModule_ProvideSynchRetrieveDatabaseUseCaseFactory(
          module, synchRepositoryProvider);
    }

    public static SynchRetrieveDatabaseUseCase provideSynchRetrieveDatabaseUseCase(
      SynchModule instance,
      SynchRepository synchRepository) {
        // A null from the module throws NullPointerException with this message instead of reaching
        // the caller.
        return Preconditions.checkNotNull(
          instance.provideSynchRetrieveDatabaseUseCase(synchRepository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
