/*
 * Provides a DocstoreditContractorsUseCase from a DocstoreditModule. The factory holds the module
 * and a DocstoreditRepository provider. get() pulls the repository and passes it to the module's
 * method. The static provide method lets a caller pass a repository directly and skip both the
 * provider and the factory instance.
 */
package ru.melnetix.mobilelogistic.ui.docstoredit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.repository.DocstoreditRepository;
import ru.melnetix.domain.usecases.docstoredit.DocstoreditContractorsUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DocstoreditModule_ProvideDocstoreditContractorsUseCaseFactory implements Factory<DocstoreditContractorsUseCase> {
  private final DocstoreditModule module;

  private final Provider<DocstoreditRepository> docstoreditRepositoryProvider;

  public DocstoreditModule_ProvideDocstoreditContractorsUseCaseFactory(DocstoreditModule module,
      Provider<DocstoreditRepository> docstoreditRepositoryProvider) {
    this.module = module;
    this.docstoreditRepositoryProvider = docstoreditRepositoryProvider;
  }

  @Override
  public DocstoreditContractorsUseCase get() {
    // The repository is requested from its provider on each call; if that provider is cached,
    // every use case built here shares one repository.
    return provideDocstoreditContractorsUseCase(module, docstoreditRepositoryProvider.get());
  }

  public static DocstoreditModule_ProvideDocstoreditContractorsUseCaseFactory create(
      DocstoreditModule module, Provider<DocstoreditRepository> docstoreditRepositoryProvider) {
    return new DocstoreditModule_ProvideDocstoreditContractorsUseCaseFactory(module, docstoreditRepositoryProvider);
  }

  // Null results from the module are refused with a NullPointerException that carries this
  // message.
  public static DocstoreditContractorsUseCase provideDocstoreditContractorsUseCase(
      DocstoreditModule instance, DocstoreditRepository docstoreditRepository) {
    return Preconditions.checkNotNull(instance.provideDocstoreditContractorsUseCase(docstoreditRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
