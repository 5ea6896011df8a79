/*
 * Turns DocstoreModule.provideDocstoreDeleteDocUseCase into a Factory. get() first takes a
 * repository from the held provider and then passes it to the module method. A null use case fails
 * with a NullPointerException. The factory keeps nothing between calls; one instance per component
 * comes from the DoubleCheck wrappers in DaggerDocstoreComponent around this factory and the
 * repository provider.
 */
package ru.melnetix.mobilelogistic.ui.docstore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.repository.DocstoreRepository;
import ru.melnetix.domain.usecases.docstore.DocstoreDeleteDocUseCase;

public final class DocstoreModule_ProvideDocstoreDeleteDocUseCaseFactory
    implements Factory<DocstoreDeleteDocUseCase> {
  private final DocstoreModule module;

  private final Provider<DocstoreRepository> docstoreRepositoryProvider;

  public DocstoreModule_ProvideDocstoreDeleteDocUseCaseFactory(
      DocstoreModule module, Provider<DocstoreRepository> docstoreRepositoryProvider) {
    this.module = module;
    this.docstoreRepositoryProvider = docstoreRepositoryProvider;
  }

  @Override
  public DocstoreDeleteDocUseCase get() {
    // The repository is read before the module method runs, so an exception thrown while building
    // the repository propagates from here before any use case is made.
    return provideDocstoreDeleteDocUseCase(module, docstoreRepositoryProvider.get());
  }

  public static DocstoreModule_ProvideDocstoreDeleteDocUseCaseFactory create(
      DocstoreModule module, Provider<DocstoreRepository> docstoreRepositoryProvider) {
    return new DocstoreModule_ProvideDocstoreDeleteDocUseCaseFactory(
        module, docstoreRepositoryProvider);
  }

  public static DocstoreDeleteDocUseCase provideDocstoreDeleteDocUseCase(
      DocstoreModule instance, DocstoreRepository docstoreRepository) {
    return Preconditions.checkNotNull(
        instance.provideDocstoreDeleteDocUseCase(docstoreRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
