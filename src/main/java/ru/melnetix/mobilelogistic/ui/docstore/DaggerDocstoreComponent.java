/*
 * Wires the document store screen and injects its presenter into a DocstoreView. initialize chains
 * providers from a context through a database adapter and a repository to four use cases, and then
 * to the presenter. Each provider is assigned only after the providers it is given, so the
 * assignment order follows that chain. Context and DbAdapter providers are not cached, while the
 * repository, the use cases and the presenter sit behind DoubleCheck and so exist once per
 * component.
 */
package ru.melnetix.mobilelogistic.ui.docstore;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.data.dao.DbAdapter;
import ru.melnetix.data.dao.DbAdapter_Factory;
import ru.melnetix.domain.repository.DocstoreRepository;
import ru.melnetix.domain.usecases.docstore.DocstoreDeleteDocUseCase;
import ru.melnetix.domain.usecases.docstore.DocstoreLoadSavedDocDataUseCase;
import ru.melnetix.domain.usecases.docstore.DocstoreLoadSavedDocumentUseCase;
import ru.melnetix.domain.usecases.docstore.DocstoreUseCase;
import ru.melnetix.mobilelogistic.di.AppComponent;

public final class DaggerDocstoreComponent implements DocstoreComponent {
  /**
   * This provider is uncached, so each get() calls DocstoreModule.provideContext again. Both the
   * adapter factory and the repository factory read it.
   */
  private Provider<Context> provideContextProvider;

  /**
   * This provider is uncached, but only the repository factory reads it, and that factory sits
   * behind DoubleCheck, so this path builds one adapter per component.
   */
  private Provider<DbAdapter> dbAdapterProvider;

  /**
   * All four use-case providers take this one cached provider, so every use case works on the same
   * repository instance.
   */
  private Provider<DocstoreRepository> provideDocstoreRepositoryProvider;

  private Provider<DocstoreUseCase> provideDocstoreUseCaseProvider;

  private Provider<DocstoreDeleteDocUseCase> provideDocstoreDeleteDocUseCaseProvider;

  private Provider<DocstoreLoadSavedDocumentUseCase> provideDocstoreLoadSavedDocumentUseCaseProvider;

  private Provider<DocstoreLoadSavedDocDataUseCase> provideDocstoreLoadSavedDocDataUseCaseProvider;

  /**
   * The first get() builds the four use cases (and through them the repository) before the
   * presenter; every later call returns that same presenter.
   */
  private Provider<DocstorePresenter> providePresenterProvider;

  private DaggerDocstoreComponent(DocstoreModule docstoreModuleParam, AppComponent appComponent) {
    initialize(docstoreModuleParam, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final DocstoreModule docstoreModuleParam,
      final AppComponent appComponent) {
    this.provideContextProvider =
        DocstoreModule_ProvideContextFactory.create(docstoreModuleParam);
    // DbAdapter_Factory receives the context provider, so the context provider must already be
    // assigned at this point.
    this.dbAdapterProvider =
        DbAdapter_Factory.create(provideContextProvider);
    this.provideDocstoreRepositoryProvider =
        DoubleCheck.provider(
            DocstoreModule_ProvideDocstoreRepositoryFactory.create(
                docstoreModuleParam, dbAdapterProvider, provideContextProvider));
    this.provideDocstoreUseCaseProvider =
        DoubleCheck.provider(
            DocstoreModule_ProvideDocstoreUseCaseFactory.create(
                docstoreModuleParam, provideDocstoreRepositoryProvider));
    this.provideDocstoreDeleteDocUseCaseProvider =
        DoubleCheck.provider(
            DocstoreModule_ProvideDocstoreDeleteDocUseCaseFactory.create(
                docstoreModuleParam, provideDocstoreRepositoryProvider));
    this.provideDocstoreLoadSavedDocumentUseCaseProvider =
        DoubleCheck.provider(
            DocstoreModule_ProvideDocstoreLoadSavedDocumentUseCaseFactory.create(
                docstoreModuleParam, provideDocstoreRepositoryProvider));
    this.provideDocstoreLoadSavedDocDataUseCaseProvider =
        DoubleCheck.provider(
            DocstoreModule_ProvideDocstoreLoadSavedDocDataUseCaseFactory.create(
                docstoreModuleParam, provideDocstoreRepositoryProvider));
    // The presenter factory takes all four use-case providers, so it has to be created last; it
    // pulls each of them on its first get().
    this.providePresenterProvider =
        DoubleCheck.provider(
            DocstoreModule_ProvidePresenterFactory.create(
                docstoreModuleParam,
                provideDocstoreUseCaseProvider,
                provideDocstoreDeleteDocUseCaseProvider,
                provideDocstoreLoadSavedDocumentUseCaseProvider,
                provideDocstoreLoadSavedDocDataUseCaseProvider));
  }

  @Override
  public void inject(DocstoreView view) {
    injectDocstoreView(view);
  }

  private DocstoreView injectDocstoreView(DocstoreView instance) {
    // The first inject triggers the whole chain of construction; later views get the presenter
    // that already exists.
    DocstoreView_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private DocstoreModule docstoreModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder docstoreModule(DocstoreModule docstoreModule) {
      this.docstoreModule = Preconditions.checkNotNull(docstoreModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public DocstoreComponent build() {
      if (docstoreModule == null) {
        // An omitted module is replaced by a new DocstoreModule built with its no-argument
        // constructor.
        this.docstoreModule = new DocstoreModule();
      }
      // Throws IllegalStateException if appComponent(...) was never called, because unlike the
      // module it has no default.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerDocstoreComponent(docstoreModule, appComponent);
    }
  }
}
