/*
 * Supplies SynchCheckLicenseUseCase objects by asking SynchModule to wrap a SynchRepository taken
 * from the stored provider. The constructor and create() keep the module and provider. get()
 * fetches the repository and passes it to the static method, which makes the module call and
 * rejects a null result.
 */
package ru.melnetix.mobilelogistic.ui.synch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.repository.SynchRepository;
import ru.melnetix.domain.usecases.synch.SynchCheckLicenseUseCase;

public final class SynchModule_ProvideSynchCheckLicenseUseCaseFactory
  implements Factory<SynchCheckLicenseUseCase> {
    private final SynchModule module;

    private final Provider<SynchRepository> synchRepositoryProvider;

    public SynchModule_ProvideSynchCheckLicenseUseCaseFactory(
      SynchModule module,
      Provider<SynchRepository> synchRepositoryProvider) {
        this.module = module;
        this.synchRepositoryProvider = synchRepositoryProvider;
    }

    @Override
    public SynchCheckLicenseUseCase get() {
        // The repository provider is queried on every get(), so the use case shares a repository
        // with others only if that provider caches it.
        return provideSynchCheckLicenseUseCase(module, synchRepositoryProvider.get());
    }

    public static SynchModule_ProvideSynchCheckLicenseUseCaseFactory create(
      SynchModule module,
      Provider<SynchRepository> synchRepositoryProvider) {
        return new SynchModule_ProvideSynchCheckLicenseUseCaseFactory(
          module, synchRepositoryProvider);
    }

    public static SynchCheckLicenseUseCase provideSynchCheckLicenseUseCase(
      SynchModule instance,
      SynchRepository synchRepository) {
        // A null from the module throws NullPointerException carrying this message.
        return Preconditions.checkNotNull(
          instance.provideSynchCheckLicenseUseCase(synchRepository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
