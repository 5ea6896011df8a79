/*
 * Supplies SynchGetSystemParametersUseCase objects from SynchModule, built over a SynchRepository
 * taken from the stored provider. The constructor and create() keep the module and provider. get()
 * resolves the repository and delegates to the static method, which calls the module and rejects a
 * null result.
 */
package ru.melnetix.mobilelogistic.ui.synch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.repository.SynchRepository;
import ru.melnetix.domain.usecases.synch.SynchGetSystemParametersUseCase;

public final class SynchModule_ProvideSynchGetSystemParametersUseCaseFactory
  implements Factory<SynchGetSystemParametersUseCase> {
    private final SynchModule module;

    private final Provider<SynchRepository> synchRepositoryProvider;

    public SynchModule_ProvideSynchGetSystemParametersUseCaseFactory(
      SynchModule module,
      Provider<SynchRepository> synchRepositoryProvider) {
        this.module = module;
        this.synchRepositoryProvider = synchRepositoryProvider;
    }

    @Override
    public SynchGetSystemParametersUseCase get() {
        // The provider is queried on every call, so use cases share one repository only when that
        // provider caches it.
        return provideSynchGetSystemParametersUseCase(module, synchRepositoryProvider.get());
    }

    public static SynchModule_ProvideSynchGetSystemParametersUseCaseFactory create(
      SynchModule module,
      Provider<SynchRepository> synchRepositoryProvider) {
        return new SynchModule_ProvideSynchGetSystemParametersUseCaseFactory(
          module, synchRepositoryProvider);
    }

    public static SynchGetSystemParametersUseCase provideSynchGetSystemParametersUseCase(
      SynchModule instance,
      SynchRepository synchRepository) {
        // A null from the module throws NullPointerException with this message instead of being
        // handed on.
        return Preconditions.checkNotNull(
          instance.provideSynchGetSystemParametersUseCase(synchRepository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
