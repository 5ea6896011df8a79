/*
 * Supplies the DocstoreditContractorsUseCase that TaskDocstoreditModule builds from a
 * DocstoreditRepository. The module is fixed when the factory is made. Each get() call pulls a
 * repository from its provider, passes both to the static provide method and returns the module's
 * non-null result.
 */
package ru.melnetix.mobilelogistic.ui.docstoredit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.repository.DocstoreditRepository;
import ru.melnetix.domain.usecases.docstoredit.DocstoreditContractorsUseCase;

public final class TaskDocstoreditModule_ProvideDocstoreditContractorsUseCaseFactory
    implements Factory<DocstoreditContractorsUseCase> {
  private final TaskDocstoreditModule module;

  private final Provider<DocstoreditRepository> docstoreditRepositoryProvider;

  public TaskDocstoreditModule_ProvideDocstoreditContractorsUseCaseFactory(
      TaskDocstoreditModule module,
      Provider<DocstoreditRepository> docstoreditRepositoryProvider) {
    this.module = module;
    this.docstoreditRepositoryProvider = docstoreditRepositoryProvider;
  }

  @Override
  public DocstoreditContractorsUseCase get() {
    // The repository is fetched on each call, so whether get() calls share one repository depends
    // entirely on its provider.
    return provideDocstoreditContractorsUseCase(
        module, docstoreditRepositoryProvider.get());
  }

  /**
   * Equivalent to the constructor; every call returns a separate factory.
   */
  public static TaskDocstoreditModule_ProvideDocstoreditContractorsUseCaseFactory create(
      TaskDocstoreditModule module,
      Provider<DocstoreditRepository> docstoreditRepositoryProvider) {
    return new TaskDocstoreditModule_ProvideDocstoreditContractorsUseCaseFactory(
        module, docstoreditRepositoryProvider);
  }

  /**
   * Throws a NullPointerException with this message when the module yields null. Callers that
   * already hold a repository can use this without a factory instance.
   */
  public static DocstoreditContractorsUseCase provideDocstoreditContractorsUseCase(
      TaskDocstoreditModule instance, DocstoreditRepository docstoreditRepository) {
    return Preconditions.checkNotNull(
        instance.provideDocstoreditContractorsUseCase(docstoreditRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
