/*
 * Builds a MovingeditSaveDocDataUseCase for Dagger by handing a MovingeditRepository to the
 * matching method of MovingeditModule. get() takes a repository from its provider and passes both
 * to the static helper, which calls the module and rejects a null result. Nothing is cached, so
 * every get() asks the module again.
 */
package ru.melnetix.mobilelogistic.ui.movingedit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.repository.MovingeditRepository;
import ru.melnetix.domain.usecases.movingedit.MovingeditSaveDocDataUseCase;

public final class MovingeditModule_ProvideMovingeditSaveDocDataUseCaseFactory
        implements Factory<MovingeditSaveDocDataUseCase> {
    private final MovingeditModule module;
    private final Provider<MovingeditRepository> movingeditRepositoryProvider;

    public MovingeditModule_ProvideMovingeditSaveDocDataUseCaseFactory(
            MovingeditModule module,
            Provider<MovingeditRepository> movingeditRepositoryProvider) {
        this.module = module;
        this.movingeditRepositoryProvider = movingeditRepositoryProvider;
    }

    @Override
    public MovingeditSaveDocDataUseCase get() {
        // The repository provider is asked on each call, so whether this use case shares a
        // repository with others depends on how that provider is bound.
        return provideMovingeditSaveDocDataUseCase(module, movingeditRepositoryProvider.get());
    }

    public static MovingeditModule_ProvideMovingeditSaveDocDataUseCaseFactory create(
            MovingeditModule module,
            Provider<MovingeditRepository> movingeditRepositoryProvider) {
        return new MovingeditModule_ProvideMovingeditSaveDocDataUseCaseFactory(
                module, movingeditRepositoryProvider);
    }

    public static MovingeditSaveDocDataUseCase provideMovingeditSaveDocDataUseCase(
            MovingeditModule instance, MovingeditRepository movingeditRepository) {
        // A null from the module throws NullPointerException with this message.
        return Preconditions.checkNotNull(
                instance.provideMovingeditSaveDocDataUseCase(movingeditRepository),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
