/*
 * Supplies DocstoreditInsertDocumentUseCase for injection: get() takes a DocstoreditRepository
 * from its provider and passes it, with the module, to the static provide method, which calls the
 * module's own method.
 */
package ru.melnetix.mobilelogistic.ui.docstoredit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.repository.DocstoreditRepository;
import ru.melnetix.domain.usecases.docstoredit.DocstoreditInsertDocumentUseCase;

public final class DocstoreditModule_ProvideDocstoreditInsertDocumentUseCaseFactory implements Factory<DocstoreditInsertDocumentUseCase> {
  private final DocstoreditModule module;

  private final Provider<DocstoreditRepository> docstoreditRepositoryProvider;

  public DocstoreditModule_ProvideDocstoreditInsertDocumentUseCaseFactory(DocstoreditModule module,
      Provider<DocstoreditRepository> docstoreditRepositoryProvider) {
    this.module = module;
    this.docstoreditRepositoryProvider = docstoreditRepositoryProvider;
  }

  @Override
  public DocstoreditInsertDocumentUseCase get() {
    // A repository is requested on every get(); whether it is shared depends on the provider
    // passed in, and nothing is cached here.
    return provideDocstoreditInsertDocumentUseCase(module, docstoreditRepositoryProvider.get());
  }

  public static DocstoreditModule_ProvideDocstoreditInsertDocumentUseCaseFactory create(DocstoreditModule module,
      Provider<DocstoreditRepository> docstoreditRepositoryProvider) {
    return new DocstoreditModule_ProvideDocstoreditInsertDocumentUseCaseFactory(module, docstoreditRepositoryProvider);
  }

  public static DocstoreditInsertDocumentUseCase provideDocstoreditInsertDocumentUseCase(DocstoreditModule instance,
      DocstoreditRepository docstoreditRepository) {
    // A null from the module never reaches the graph: checkNotNull throws NullPointerException
    // with this message instead.
    return Preconditions.checkNotNull(instance.provideDocstoreditInsertDocumentUseCase(docstoreditRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
