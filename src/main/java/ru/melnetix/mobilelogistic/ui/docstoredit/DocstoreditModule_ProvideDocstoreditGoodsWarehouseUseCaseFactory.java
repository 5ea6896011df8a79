/*
 * Provides a DocstoreditGoodsWarehouseUseCase from a DocstoreditModule and a DocstoreditRepository
 * provider. get() fetches the repository and delegates creation to the module. The static provide
 * method serves callers holding a repository already. Caching, if any, must be supplied by
 * wrapping this factory, since it creates anew through the module on each call.
 */
package ru.melnetix.mobilelogistic.ui.docstoredit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.repository.DocstoreditRepository;
import ru.melnetix.domain.usecases.docstoredit.DocstoreditGoodsWarehouseUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DocstoreditModule_ProvideDocstoreditGoodsWarehouseUseCaseFactory implements Factory<DocstoreditGoodsWarehouseUseCase> {
  private final DocstoreditModule module;

  private final Provider<DocstoreditRepository> docstoreditRepositoryProvider;

  public DocstoreditModule_ProvideDocstoreditGoodsWarehouseUseCaseFactory(DocstoreditModule module,
      Provider<DocstoreditRepository> docstoreditRepositoryProvider) {
    this.module = module;
    this.docstoreditRepositoryProvider = docstoreditRepositoryProvider;
  }

  @Override
  public DocstoreditGoodsWarehouseUseCase get() {
    // The repository is fetched from its provider on each call before the module is asked for the
    // use case.
    return provideDocstoreditGoodsWarehouseUseCase(module, docstoreditRepositoryProvider.get());
  }

  public static DocstoreditModule_ProvideDocstoreditGoodsWarehouseUseCaseFactory create(
      DocstoreditModule module, Provider<DocstoreditRepository> docstoreditRepositoryProvider) {
    return new DocstoreditModule_ProvideDocstoreditGoodsWarehouseUseCaseFactory(module, docstoreditRepositoryProvider);
  }

  // Refuses a null use case from the module by throwing NullPointerException with this message.
  public static DocstoreditGoodsWarehouseUseCase provideDocstoreditGoodsWarehouseUseCase(
      DocstoreditModule instance, DocstoreditRepository docstoreditRepository) {
    return Preconditions.checkNotNull(instance.provideDocstoreditGoodsWarehouseUseCase(docstoreditRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
