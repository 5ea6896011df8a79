/*
 * Supplies the DocstoreditCurrenciesUseCase that TaskDocstoreditModule produces from a
 * DocstoreditRepository. On each get() a repository is taken from its provider and passed, with
 * the module stored at construction, to the static provide method, which null-checks the result.
 */
package ru.melnetix.mobilelogistic.ui.docstoredit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.repository.DocstoreditRepository;
import ru.melnetix.domain.usecases.docstoredit.DocstoreditCurrenciesUseCase;

public final class TaskDocstoreditModule_ProvideDocstoreditCurrenciesUseCaseFactory
    implements Factory<DocstoreditCurrenciesUseCase> {
  private final TaskDocstoreditModule module;

  private final Provider<DocstoreditRepository> docstoreditRepositoryProvider;

  public TaskDocstoreditModule_ProvideDocstoreditCurrenciesUseCaseFactory(
      TaskDocstoreditModule module,
      Provider<DocstoreditRepository> docstoreditRepositoryProvider) {
    this.module = module;
    this.docstoreditRepositoryProvider = docstoreditRepositoryProvider;
  }

  @Override
  public DocstoreditCurrenciesUseCase get() {
    // No value is cached here, so each call asks both the repository provider and the module
    // again.
    return provideDocstoreditCurrenciesUseCase(
        module, docstoreditRepositoryProvider.get());
  }

  /**
   * Same as calling the constructor; the module and provider are stored as given, without null
   * checks.
   */
  public static TaskDocstoreditModule_ProvideDocstoreditCurrenciesUseCaseFactory create(
      TaskDocstoreditModule module,
      Provider<DocstoreditRepository> docstoreditRepositoryProvider) {
    return new TaskDocstoreditModule_ProvideDocstoreditCurrenciesUseCaseFactory(
        module, docstoreditRepositoryProvider);
  }

  /**
   * Returns the module's use case unchanged, or throws a NullPointerException with the given
   * message if the module returns null.
   */
  public static DocstoreditCurrenciesUseCase provideDocstoreditCurrenciesUseCase(
      TaskDocstoreditModule instance, DocstoreditRepository docstoreditRepository) {
    return Preconditions.checkNotNull(
        instance.provideDocstoreditCurrenciesUseCase(docstoreditRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
