/*
 * Provides a DocstoreditDocDataGoodsTagsUseCase from a DocstoreditModule using a
 * DocstoreditRepository. get() resolves the repository through its provider and then lets the
 * module build the use case. The static provide method accepts a ready repository instead. Nothing
 * is cached here, so sharing depends on the provider given to create.
 */
package ru.melnetix.mobilelogistic.ui.docstoredit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.repository.DocstoreditRepository;
import ru.melnetix.domain.usecases.docstoredit.DocstoreditDocDataGoodsTagsUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DocstoreditModule_ProvideDocstoreditDocDataGoodsTagsUseCaseFactory implements Factory<DocstoreditDocDataGoodsTagsUseCase> {
  private final DocstoreditModule module;

  private final Provider<DocstoreditRepository> docstoreditRepositoryProvider;

  public DocstoreditModule_ProvideDocstoreditDocDataGoodsTagsUseCaseFactory(
      DocstoreditModule module, Provider<DocstoreditRepository> docstoreditRepositoryProvider) {
    this.module = module;
    this.docstoreditRepositoryProvider = docstoreditRepositoryProvider;
  }

  @Override
  public DocstoreditDocDataGoodsTagsUseCase get() {
    // Both the repository lookup and the module call repeat on every get().
    return provideDocstoreditDocDataGoodsTagsUseCase(module, docstoreditRepositoryProvider.get());
  }

  public static DocstoreditModule_ProvideDocstoreditDocDataGoodsTagsUseCaseFactory create(
      DocstoreditModule module, Provider<DocstoreditRepository> docstoreditRepositoryProvider) {
    return new DocstoreditModule_ProvideDocstoreditDocDataGoodsTagsUseCaseFactory(module, docstoreditRepositoryProvider);
  }

  // A null returned by the module becomes a NullPointerException with this message, so callers
  // never receive null.
  public static DocstoreditDocDataGoodsTagsUseCase provideDocstoreditDocDataGoodsTagsUseCase(
      DocstoreditModule instance, DocstoreditRepository docstoreditRepository) {
    return Preconditions.checkNotNull(instance.provideDocstoreditDocDataGoodsTagsUseCase(docstoreditRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
