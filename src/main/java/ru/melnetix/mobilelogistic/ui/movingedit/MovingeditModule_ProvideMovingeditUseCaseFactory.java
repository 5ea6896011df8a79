/*
 * Supplies MovingeditUseCase by passing a MovingeditRepository from its provider to
 * MovingeditModule.provideMovingeditUseCase. Each get() repeats that call with no stored result,
 * and the static helper stops a null return with NullPointerException.
 */
package ru.melnetix.mobilelogistic.ui.movingedit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.repository.MovingeditRepository;
import ru.melnetix.domain.usecases.movingedit.MovingeditUseCase;

public final class MovingeditModule_ProvideMovingeditUseCaseFactory
        implements Factory<MovingeditUseCase> {
    private final MovingeditModule module;
    /**
     * Kept as a provider rather than a repository, so the repository is obtained at each get() and
     * not when the factory is built.
     */
    private final Provider<MovingeditRepository> movingeditRepositoryProvider;

    public MovingeditModule_ProvideMovingeditUseCaseFactory(
            MovingeditModule module,
            Provider<MovingeditRepository> movingeditRepositoryProvider) {
        this.module = module;
        this.movingeditRepositoryProvider = movingeditRepositoryProvider;
    }

    @Override
    public MovingeditUseCase get() {
        return provideMovingeditUseCase(module, movingeditRepositoryProvider.get());
    }

    public static MovingeditModule_ProvideMovingeditUseCaseFactory create(
            MovingeditModule module,
            Provider<MovingeditRepository> movingeditRepositoryProvider) {
        return new MovingeditModule_ProvideMovingeditUseCaseFactory(
                module, movingeditRepositoryProvider);
    }

    public static MovingeditUseCase provideMovingeditUseCase(
            MovingeditModule instance, MovingeditRepository movingeditRepository) {
        // The module method is not marked @Nullable, so a null result is refused here rather than
        // handed on to the caller.
        return Preconditions.checkNotNull(
                instance.provideMovingeditUseCase(movingeditRepository),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
