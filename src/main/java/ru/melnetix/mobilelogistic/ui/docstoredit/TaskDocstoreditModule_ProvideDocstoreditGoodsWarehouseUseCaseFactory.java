/*
 * Supplies the DocstoreditGoodsWarehouseUseCase that TaskDocstoreditModule creates from a
 * DocstoreditRepository. The module stays fixed for the factory's lifetime. Each get() call
 * obtains a repository from its provider, forwards both to the static provide method and returns
 * the result once it is confirmed non-null.
 */
package ru.melnetix.mobilelogistic.ui.docstoredit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.repository.DocstoreditRepository;
import ru.melnetix.domain.usecases.docstoredit.DocstoreditGoodsWarehouseUseCase;

public final class TaskDocstoreditModule_ProvideDocstoreditGoodsWarehouseUseCaseFactory
    implements Factory<DocstoreditGoodsWarehouseUseCase> {
  private final TaskDocstoreditModule module;

  private final Provider<DocstoreditRepository> docstoreditRepositoryProvider;

  public TaskDocstoreditModule_ProvideDocstoreditGoodsWarehouseUseCaseFactory(
      TaskDocstoreditModule module,
      Provider<DocstoreditRepository> docstoreditRepositoryProvider) {
    this.module = module;
    this.docstoreditRepositoryProvider = docstoreditRepositoryProvider;
  }

  @Override
  public DocstoreditGoodsWarehouseUseCase get() {
    // The repository provider is consulted on every call, so a repeated get() reuses a repository
    // only if that provider hands back the same object.
    return provideDocstoreditGoodsWarehouseUseCase(
        module, docstoreditRepositoryProvider.get());
  }

  /**
   * Static form of the constructor; a new factory is made each time.
   */
  public static TaskDocstoreditModule_ProvideDocstoreditGoodsWarehouseUseCaseFactory create(
      TaskDocstoreditModule module,
      Provider<DocstoreditRepository> docstoreditRepositoryProvider) {
    return new TaskDocstoreditModule_ProvideDocstoreditGoodsWarehouseUseCaseFactory(
        module, docstoreditRepositoryProvider);
  }

  /**
   * A null from the module surfaces here as a NullPointerException with this message rather than
   * reaching the caller.
   */
  public static DocstoreditGoodsWarehouseUseCase provideDocstoreditGoodsWarehouseUseCase(
      TaskDocstoreditModule instance, DocstoreditRepository docstoreditRepository) {
    return Preconditions.checkNotNull(
        instance.provideDocstoreditGoodsWarehouseUseCase(docstoreditRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
