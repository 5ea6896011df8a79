/*
 * Supplies SynchGetConnectUseCase objects from SynchModule, handing it a SynchRepository taken
 * from the stored provider. The constructor and create() only store the module and provider. get()
 * resolves the repository and calls the static method, which makes the module call and rejects a
 * null result.
 */
package ru.melnetix.mobilelogistic.ui.synch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.repository.SynchRepository;
import ru.melnetix.domain.usecases.synch.SynchGetConnectUseCase;

public final class SynchModule_ProvideSynchGetConnectUseCaseFactory
  implements Factory<SynchGetConnectUseCase> {
    private final SynchModule module;

    private final Provider<SynchRepository> synchRepositoryProvider;

    public SynchModule_ProvideSynchGetConnectUseCaseFactory(
      SynchModule module,
      Provider<SynchRepository> synchRepositoryProvider) {
        this.module = module;
        this.synchRepositoryProvider = synchRepositoryProvider;
    }

    @Override
    public SynchGetConnectUseCase get() {
        // A repository is fetched on each call, so repeated get() calls may give use cases over
        // different repositories unless the provider caches one.
        return provideSynchGetConnectUseCase(module, synchRepositoryProvider.get());
    }

    public static SynchModule_ProvideSynchGetConnectUseCaseFactory create(
      SynchModule module,
      Provider<SynchRepository> synchRepositoryProvider) {
        return new SynchModule_ProvideSynchGetConnectUseCaseFactory(
          module, synchRepositoryProvider);
    }

    public static SynchGetConnectUseCase provideSynchGetConnectUseCase(
      SynchModule instance,
      SynchRepository synchRepository) {
        // A null from the module throws NullPointerException with this message.
        return Preconditions.checkNotNull(
          instance.provideSynchGetConnectUseCase(synchRepository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
