/*
 * Hands out MovingeditUpdateDocumentUseCase instances that MovingeditModule makes from a
 * MovingeditRepository. get() pulls a repository and delegates to the static helper. That helper
 * can also be called directly with a module and repository already in hand, and in either case a
 * null from the module raises NullPointerException.
 */
package ru.melnetix.mobilelogistic.ui.movingedit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.repository.MovingeditRepository;
import ru.melnetix.domain.usecases.movingedit.MovingeditUpdateDocumentUseCase;

public final class MovingeditModule_ProvideMovingeditUpdateDocumentUseCaseFactory
        implements Factory<MovingeditUpdateDocumentUseCase> {
    private final MovingeditModule module;
    private final Provider<MovingeditRepository> movingeditRepositoryProvider;

    public MovingeditModule_ProvideMovingeditUpdateDocumentUseCaseFactory(
            MovingeditModule module,
            Provider<MovingeditRepository> movingeditRepositoryProvider) {
        this.module = module;
        this.movingeditRepositoryProvider = movingeditRepositoryProvider;
    }

    @Override
    public MovingeditUpdateDocumentUseCase get() {
        // There is no caching: a second get() calls the repository provider and the module again
        // and may return a different use case object.
        return provideMovingeditUpdateDocumentUseCase(module, movingeditRepositoryProvider.get());
    }

    public static MovingeditModule_ProvideMovingeditUpdateDocumentUseCaseFactory create(
            MovingeditModule module,
            Provider<MovingeditRepository> movingeditRepositoryProvider) {
        return new MovingeditModule_ProvideMovingeditUpdateDocumentUseCaseFactory(
                module, movingeditRepositoryProvider);
    }

    /**
     * The module is passed in as instance, so the same helper also serves callers that hold no
     * factory.
     */
    public static MovingeditUpdateDocumentUseCase provideMovingeditUpdateDocumentUseCase(
            MovingeditModule instance, MovingeditRepository movingeditRepository) {
        return Preconditions.checkNotNull(
                instance.provideMovingeditUpdateDocumentUseCase(movingeditRepository),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
