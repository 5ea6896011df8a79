/*
 * Makes a DocumentViewRepository by taking a DbAdapter and a Context from their providers and
 * passing both to the module. The factory holds no cache, so every get asks both providers again
 * and calls the module again. Reuse comes only from the DoubleCheck wrapper that the component
 * puts around it.
 */
package ru.melnetix.mobilelogistic.ui.documents;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.data.dao.DbAdapter;
import ru.melnetix.domain.repository.DocumentViewRepository;

public final class DocumentsModule_ProvideDocumentViewRepositoryFactory implements Factory<DocumentViewRepository> {
  private final DocumentsModule module;

  private final Provider<DbAdapter> dbAdapterProvider;

  private final Provider<Context> contextProvider;

  public DocumentsModule_ProvideDocumentViewRepositoryFactory(DocumentsModule module,
      Provider<DbAdapter> dbAdapterProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.dbAdapterProvider = dbAdapterProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DocumentViewRepository get() {
    // The DbAdapter is fetched before the Context. In the component's wiring, both come through
    // the same context provider.
    return provideDocumentViewRepository(module, dbAdapterProvider.get(), contextProvider.get());
  }

  public static DocumentsModule_ProvideDocumentViewRepositoryFactory create(
      DocumentsModule module, Provider<DbAdapter> dbAdapterProvider,
      Provider<Context> contextProvider) {
    return new DocumentsModule_ProvideDocumentViewRepositoryFactory(module, dbAdapterProvider, contextProvider);
  }

  public static DocumentViewRepository provideDocumentViewRepository(DocumentsModule instance,
      DbAdapter dbAdapter, Context context) {
    // If the module returns null, a NullPointerException is thrown here, so get never returns null
    // to the use-case factory.
    return Preconditions.checkNotNull(instance.provideDocumentViewRepository(dbAdapter, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
