/*
 * Supplies DocstoreditSaveDocTagsUseCase: get() fetches a DocstoreditRepository from its provider
 * and passes it, with the module, to the static provide method, which calls the module's method
 * and rejects null.
 */
package ru.melnetix.mobilelogistic.ui.docstoredit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.repository.DocstoreditRepository;
import ru.melnetix.domain.usecases.docstoredit.DocstoreditSaveDocTagsUseCase;

public final class DocstoreditModule_ProvideDocstoreditSaveDocTagsUseCaseFactory implements Factory<DocstoreditSaveDocTagsUseCase> {
  private final DocstoreditModule module;

  private final Provider<DocstoreditRepository> docstoreditRepositoryProvider;

  public DocstoreditModule_ProvideDocstoreditSaveDocTagsUseCaseFactory(DocstoreditModule module,
      Provider<DocstoreditRepository> docstoreditRepositoryProvider) {
    this.module = module;
    this.docstoreditRepositoryProvider = docstoreditRepositoryProvider;
  }

  @Override
  public DocstoreditSaveDocTagsUseCase get() {
    // Every get() asks the provider again; any reuse of one repository comes from that provider,
    // not from this factory.
    return provideDocstoreditSaveDocTagsUseCase(module, docstoreditRepositoryProvider.get());
  }

  public static DocstoreditModule_ProvideDocstoreditSaveDocTagsUseCaseFactory create(DocstoreditModule module,
      Provider<DocstoreditRepository> docstoreditRepositoryProvider) {
    return new DocstoreditModule_ProvideDocstoreditSaveDocTagsUseCaseFactory(module, docstoreditRepositoryProvider);
  }

  public static DocstoreditSaveDocTagsUseCase provideDocstoreditSaveDocTagsUseCase(DocstoreditModule instance,
      DocstoreditRepository docstoreditRepository) {
    // checkNotNull turns a null from the module into NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideDocstoreditSaveDocTagsUseCase(docstoreditRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
