/*
 * Provides a DocstoreditCurrenciesUseCase from a DocstoreditModule. Like the other use case
 * factories, get() pulls a DocstoreditRepository from the held provider and passes it to the
 * module. The static provide method covers callers that already have the repository. No instance
 * is cached by this class.
 */
package ru.melnetix.mobilelogistic.ui.docstoredit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.repository.DocstoreditRepository;
import ru.melnetix.domain.usecases.docstoredit.DocstoreditCurrenciesUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DocstoreditModule_ProvideDocstoreditCurrenciesUseCaseFactory implements Factory<DocstoreditCurrenciesUseCase> {
  private final DocstoreditModule module;

  private final Provider<DocstoreditRepository> docstoreditRepositoryProvider;

  public DocstoreditModule_ProvideDocstoreditCurrenciesUseCaseFactory(DocstoreditModule module,
      Provider<DocstoreditRepository> docstoreditRepositoryProvider) {
    this.module = module;
    this.docstoreditRepositoryProvider = docstoreditRepositoryProvider;
  }

  @Override
  public DocstoreditCurrenciesUseCase get() {
    // A new call to the repository provider and to the module happens on every get().
    return provideDocstoreditCurrenciesUseCase(module, docstoreditRepositoryProvider.get());
  }

  public static DocstoreditModule_ProvideDocstoreditCurrenciesUseCaseFactory create(
      DocstoreditModule module, Provider<DocstoreditRepository> docstoreditRepositoryProvider) {
    return new DocstoreditModule_ProvideDocstoreditCurrenciesUseCaseFactory(module, docstoreditRepositoryProvider);
  }

  // Throws NullPointerException with the given message if the module yields null.
  public static DocstoreditCurrenciesUseCase provideDocstoreditCurrenciesUseCase(
      DocstoreditModule instance, DocstoreditRepository docstoreditRepository) {
    return Preconditions.checkNotNull(instance.provideDocstoreditCurrenciesUseCase(docstoreditRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
