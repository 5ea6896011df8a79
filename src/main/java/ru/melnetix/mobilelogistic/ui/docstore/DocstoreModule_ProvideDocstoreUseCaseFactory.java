/*
 * Supplies the general DocstoreUseCase by passing a repository from the held provider to
 * DocstoreModule.provideDocstoreUseCase. Each get() repeats both steps and keeps no result. A null
 * use case fails with a NullPointerException. Because DaggerDocstoreComponent gives every use-case
 * factory the same cached repository provider, this use case and the other three share one
 * repository.
 */
package ru.melnetix.mobilelogistic.ui.docstore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.repository.DocstoreRepository;
import ru.melnetix.domain.usecases.docstore.DocstoreUseCase;

public final class DocstoreModule_ProvideDocstoreUseCaseFactory
    implements Factory<DocstoreUseCase> {
  private final DocstoreModule module;

  private final Provider<DocstoreRepository> docstoreRepositoryProvider;

  public DocstoreModule_ProvideDocstoreUseCaseFactory(
      DocstoreModule module, Provider<DocstoreRepository> docstoreRepositoryProvider) {
    this.module = module;
    this.docstoreRepositoryProvider = docstoreRepositoryProvider;
  }

  @Override
  public DocstoreUseCase get() {
    // The repository provider is asked first on every call; with a cached provider this returns
    // the same repository each time.
    return provideDocstoreUseCase(module, docstoreRepositoryProvider.get());
  }

  public static DocstoreModule_ProvideDocstoreUseCaseFactory create(
      DocstoreModule module, Provider<DocstoreRepository> docstoreRepositoryProvider) {
    return new DocstoreModule_ProvideDocstoreUseCaseFactory(module, docstoreRepositoryProvider);
  }

  public static DocstoreUseCase provideDocstoreUseCase(
      DocstoreModule instance, DocstoreRepository docstoreRepository) {
    return Preconditions.checkNotNull(
        instance.provideDocstoreUseCase(docstoreRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
