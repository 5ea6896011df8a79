/*
 * Supplies DocstoreditUseCase: get() pulls a DocstoreditRepository from its provider and hands it
 * with the module to the static provide method, which calls the module and rejects null.
 */
package ru.melnetix.mobilelogistic.ui.docstoredit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.repository.DocstoreditRepository;
import ru.melnetix.domain.usecases.docstoredit.DocstoreditUseCase;

public final class DocstoreditModule_ProvideDocstoreditUseCaseFactory implements Factory<DocstoreditUseCase> {
  private final DocstoreditModule module;

  private final Provider<DocstoreditRepository> docstoreditRepositoryProvider;

  public DocstoreditModule_ProvideDocstoreditUseCaseFactory(DocstoreditModule module,
      Provider<DocstoreditRepository> docstoreditRepositoryProvider) {
    this.module = module;
    this.docstoreditRepositoryProvider = docstoreditRepositoryProvider;
  }

  @Override
  public DocstoreditUseCase get() {
    // A repository is requested again on every call; nothing is held between calls.
    return provideDocstoreditUseCase(module, docstoreditRepositoryProvider.get());
  }

  public static DocstoreditModule_ProvideDocstoreditUseCaseFactory create(DocstoreditModule module,
      Provider<DocstoreditRepository> docstoreditRepositoryProvider) {
    return new DocstoreditModule_ProvideDocstoreditUseCaseFactory(module, docstoreditRepositoryProvider);
  }

  public static DocstoreditUseCase provideDocstoreditUseCase(DocstoreditModule instance,
      DocstoreditRepository docstoreditRepository) {
    // A null from the module becomes NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideDocstoreditUseCase(docstoreditRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
