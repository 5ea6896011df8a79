/*
 * Supplies DocstoreditSaveDocDataUseCase: get() asks the repository provider for a
 * DocstoreditRepository, and the static provide method hands it to the module and rejects a null
 * use case.
 */
package ru.melnetix.mobilelogistic.ui.docstoredit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.repository.DocstoreditRepository;
import ru.melnetix.domain.usecases.docstoredit.DocstoreditSaveDocDataUseCase;

public final class DocstoreditModule_ProvideDocstoreditSaveDocDataUseCaseFactory implements Factory<DocstoreditSaveDocDataUseCase> {
  private final DocstoreditModule module;

  private final Provider<DocstoreditRepository> docstoreditRepositoryProvider;

  public DocstoreditModule_ProvideDocstoreditSaveDocDataUseCaseFactory(DocstoreditModule module,
      Provider<DocstoreditRepository> docstoreditRepositoryProvider) {
    this.module = module;
    this.docstoreditRepositoryProvider = docstoreditRepositoryProvider;
  }

  @Override
  public DocstoreditSaveDocDataUseCase get() {
    // The repository is requested on every get(); this factory keeps no instance, so sharing is up
    // to the provider.
    return provideDocstoreditSaveDocDataUseCase(module, docstoreditRepositoryProvider.get());
  }

  public static DocstoreditModule_ProvideDocstoreditSaveDocDataUseCaseFactory create(DocstoreditModule module,
      Provider<DocstoreditRepository> docstoreditRepositoryProvider) {
    return new DocstoreditModule_ProvideDocstoreditSaveDocDataUseCaseFactory(module, docstoreditRepositoryProvider);
  }

  public static DocstoreditSaveDocDataUseCase provideDocstoreditSaveDocDataUseCase(DocstoreditModule instance,
      DocstoreditRepository docstoreditRepository) {
    // A null use case from the module ends in NullPointerException with this message, never in a
    // null result.
    return Preconditions.checkNotNull(instance.provideDocstoreditSaveDocDataUseCase(docstoreditRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
