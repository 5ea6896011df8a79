/*
 * Supplies SynchGetCurrentDateTimeUseCase objects by handing SynchModule a SynchRepository taken
 * from the stored provider. The constructor and create() store the module and provider. get()
 * resolves the repository and calls the static method, which makes the module call and rejects a
 * null result.
 */
package ru.melnetix.mobilelogistic.ui.synch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.repository.SynchRepository;
import ru.melnetix.domain.usecases.synch.SynchGetCurrentDateTimeUseCase;

public final class SynchModule_ProvideSynchGetCurrentDateTimeUseCaseFactory
  implements Factory<SynchGetCurrentDateTimeUseCase> {
    private final SynchModule module;

    private final Provider<SynchRepository> synchRepositoryProvider;

    public SynchModule_ProvideSynchGetCurrentDateTimeUseCaseFactory(
      SynchModule module,
      Provider<SynchRepository> synchRepositoryProvider) {
        this.module = module;
        this.synchRepositoryProvider = synchRepositoryProvider;
    }

    @Override
    public SynchGetCurrentDateTimeUseCase get() {
        // The repository is looked up on each get(), so each use case receives whatever the
        // provider returns at that moment.
        return provideSynchGetCurrentDateTimeUseCase(module, synchRepositoryProvider.get());
    }

    public static SynchModule_ProvideSynchGetCurrentDateTimeUseCaseFactory create(
      SynchModule module,
      Provider<SynchRepository> synchRepositoryProvider) {
        return new SynchModule_ProvideSynchGetCurrentDateTimeUseCaseFactory(
          module, synchRepositoryProvider);
    }

    public static SynchGetCurrentDateTimeUseCase provideSynchGetCurrentDateTimeUseCase(
      SynchModule instance,
      SynchRepository synchRepository) {
        // A null from the module throws NullPointerException carrying this message rather than
        // reaching the caller.
        return Preconditions.checkNotNull(
          instance.provideSynchGetCurrentDateTimeUseCase(synchRepository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
