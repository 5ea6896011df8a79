/*
 * Produces a MovingeditSaveDocTagsUseCase from MovingeditModule and feeds it a
 * MovingeditRepository drawn from a provider. The factory holds only the module and that provider.
 * Each get() draws a repository, calls the module through the static helper and fails on a null
 * result, keeping no instance between calls.
 */
package ru.melnetix.mobilelogistic.ui.movingedit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.repository.MovingeditRepository;
import ru.melnetix.domain.usecases.movingedit.MovingeditSaveDocTagsUseCase;

public final class MovingeditModule_ProvideMovingeditSaveDocTagsUseCaseFactory
        implements Factory<MovingeditSaveDocTagsUseCase> {
    private final MovingeditModule module;
    private final Provider<MovingeditRepository> movingeditRepositoryProvider;

    public MovingeditModule_ProvideMovingeditSaveDocTagsUseCaseFactory(
            MovingeditModule module,
            Provider<MovingeditRepository> movingeditRepositoryProvider) {
        this.module = module;
        this.movingeditRepositoryProvider = movingeditRepositoryProvider;
    }

    @Override
    public MovingeditSaveDocTagsUseCase get() {
        return provideMovingeditSaveDocTagsUseCase(module, movingeditRepositoryProvider.get());
    }

    /**
     * Static entry point that only wraps the two arguments; no repository is requested until get()
     * runs.
     */
    public static MovingeditModule_ProvideMovingeditSaveDocTagsUseCaseFactory create(
            MovingeditModule module,
            Provider<MovingeditRepository> movingeditRepositoryProvider) {
        return new MovingeditModule_ProvideMovingeditSaveDocTagsUseCaseFactory(
                module, movingeditRepositoryProvider);
    }

    public static MovingeditSaveDocTagsUseCase provideMovingeditSaveDocTagsUseCase(
            MovingeditModule instance, MovingeditRepository movingeditRepository) {
        // checkNotNull turns a null return from the module into a NullPointerException that
        // carries the message below.
        return Preconditions.checkNotNull(
                instance.provideMovingeditSaveDocTagsUseCase(movingeditRepository),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
