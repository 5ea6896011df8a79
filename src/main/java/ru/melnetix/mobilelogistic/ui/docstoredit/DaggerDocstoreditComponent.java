/*
 * Wires the object graph for the document-editing screen. The graph runs from a module-supplied
 * Context, to a DbAdapter, to two repositories, to the use cases built from them, and finally to
 * one DocstoreditPresenter. Every provider except the Context and DbAdapter ones is wrapped in
 * DoubleCheck, so each of those objects is created lazily, once per component, and shared. inject
 * then hands a view its RFID manager, barcode scanner and the shared presenter. Instances are
 * obtained through the nested Builder, which requires an AppComponent and falls back to a default
 * module.
 */
package ru.melnetix.mobilelogistic.ui.docstoredit;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.data.dao.DbAdapter;
import ru.melnetix.data.dao.DbAdapter_Factory;
import ru.melnetix.domain.repository.CheckRestRepository;
import ru.melnetix.domain.repository.DocstoreditRepository;
import ru.melnetix.domain.usecases.CheckRestUseCase;
import ru.melnetix.domain.usecases.docstoredit.DocstoreditContractorsUseCase;
import ru.melnetix.domain.usecases.docstoredit.DocstoreditCurrenciesUseCase;
import ru.melnetix.domain.usecases.docstoredit.DocstoreditDocDataGoodsTagsUseCase;
import ru.melnetix.domain.usecases.docstoredit.DocstoreditGoodsWarehouseUseCase;
import ru.melnetix.domain.usecases.docstoredit.DocstoreditInsertDocumentUseCase;
import ru.melnetix.domain.usecases.docstoredit.DocstoreditSaveDocDataUseCase;
import ru.melnetix.domain.usecases.docstoredit.DocstoreditSaveDocTagsUseCase;
import ru.melnetix.domain.usecases.docstoredit.DocstoreditUpdateDocumentUseCase;
import ru.melnetix.domain.usecases.docstoredit.DocstoreditUseCase;
import ru.melnetix.mobilelogistic.di.AppComponent;

public final class DaggerDocstoreditComponent implements DocstoreditComponent {
  /**
   * Kept as a field because injectDocstoreditView calls module methods directly each time a view
   * is injected, outside the providers built in initialize.
   */
  private final DocstoreditModule docstoreditModule;

  /**
   * Not wrapped in DoubleCheck, so every get calls the module's context method again.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Also unwrapped, so nothing at this level caches the adapter. Each repository that asks for one
   * makes its own request.
   */
  private Provider<DbAdapter> dbAdapterProvider;

  private Provider<DocstoreditRepository> provideDocstoreditRepositoryProvider;

  private Provider<DocstoreditUseCase> provideDocstoreditUseCaseProvider;

  private Provider<DocstoreditContractorsUseCase> provideDocstoreditContractorsUseCaseProvider;

  private Provider<DocstoreditCurrenciesUseCase> provideDocstoreditCurrenciesUseCaseProvider;

  private Provider<DocstoreditGoodsWarehouseUseCase> provideDocstoreditGoodsWarehouseUseCaseProvider;

  private Provider<DocstoreditInsertDocumentUseCase> provideDocstoreditInsertDocumentUseCaseProvider;

  private Provider<DocstoreditUpdateDocumentUseCase> provideDocstoreditUpdateDocumentUseCaseProvider;

  private Provider<DocstoreditSaveDocDataUseCase> provideDocstoreditSaveDocDataUseCaseProvider;

  private Provider<DocstoreditSaveDocTagsUseCase> provideDocstoreditSaveDocTagsUseCaseProvider;

  private Provider<DocstoreditDocDataGoodsTagsUseCase> provideDocstoreditDocDataGoodsTagsUseCaseProvider;

  private Provider<CheckRestRepository> provideCheckRestRepositoryProvider;

  private Provider<CheckRestUseCase> provideCheckRestUseCaseProvider;

  /**
   * Memoized, so every view injected through this component receives the same presenter instance.
   */
  private Provider<DocstoreditPresenter> providePresenterProvider;

  /**
   * Private so that instances are created only through Builder, which enforces the non-null module
   * and AppComponent.
   */
  private DaggerDocstoreditComponent(DocstoreditModule docstoreditModuleParam,
      AppComponent appComponent) {
    this.docstoreditModule = docstoreditModuleParam;
    initialize(docstoreditModuleParam, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final DocstoreditModule docstoreditModuleParam,
      final AppComponent appComponent) {
    // Order matters throughout this method. Each create call captures the current value of the
    // provider fields passed to it, so a field must be assigned before any later line uses it.
    // Moving a line earlier would hand a null provider to the factory, and the failure would only
    // surface when get is called.
    this.provideContextProvider = DocstoreditModule_ProvideContextFactory.create(docstoreditModuleParam);
    this.dbAdapterProvider = DbAdapter_Factory.create(provideContextProvider);
    // The repository is memoized, so it asks dbAdapterProvider only once per component. All nine
    // use cases below share this single repository.
    this.provideDocstoreditRepositoryProvider = DoubleCheck.provider(DocstoreditModule_ProvideDocstoreditRepositoryFactory.create(docstoreditModuleParam, dbAdapterProvider, provideContextProvider));
    // Each use case is wrapped separately, so each is created at most once and only when first
    // requested, through the presenter.
    this.provideDocstoreditUseCaseProvider = DoubleCheck.provider(DocstoreditModule_ProvideDocstoreditUseCaseFactory.create(docstoreditModuleParam, provideDocstoreditRepositoryProvider));
    this.provideDocstoreditContractorsUseCaseProvider = DoubleCheck.provider(DocstoreditModule_ProvideDocstoreditContractorsUseCaseFactory.create(docstoreditModuleParam, provideDocstoreditRepositoryProvider));
    this.provideDocstoreditCurrenciesUseCaseProvider = DoubleCheck.provider(DocstoreditModule_ProvideDocstoreditCurrenciesUseCaseFactory.create(docstoreditModuleParam, provideDocstoreditRepositoryProvider));
    this.provideDocstoreditGoodsWarehouseUseCaseProvider = DoubleCheck.provider(DocstoreditModule_ProvideDocstoreditGoodsWarehouseUseCaseFactory.create(docstoreditModuleParam, provideDocstoreditRepositoryProvider));
    this.provideDocstoreditInsertDocumentUseCaseProvider = DoubleCheck.provider(DocstoreditModule_ProvideDocstoreditInsertDocumentUseCaseFactory.create(docstoreditModuleParam, provideDocstoreditRepositoryProvider));
    this.provideDocstoreditUpdateDocumentUseCaseProvider = DoubleCheck.provider(DocstoreditModule_ProvideDocstoreditUpdateDocumentUseCaseFactory.create(docstoreditModuleParam, provideDocstoreditRepositoryProvider));
    this.provideDocstoreditSaveDocDataUseCaseProvider = DoubleCheck.provider(DocstoreditModule_ProvideDocstoreditSaveDocDataUseCaseFactory.create(docstoreditModuleParam, provideDocstoreditRepositoryProvider));
    this.provideDocstoreditSaveDocTagsUseCaseProvider = DoubleCheck.provider(DocstoreditModule_ProvideDocstoreditSaveDocTagsUseCaseFactory.create(docstoreditModuleParam, provideDocstoreditRepositoryProvider));
    this.provideDocstoreditDocDataGoodsTagsUseCaseProvider = DoubleCheck.provider(DocstoreditModule_ProvideDocstoreditDocDataGoodsTagsUseCaseFactory.create(docstoreditModuleParam, provideDocstoreditRepositoryProvider));
    // Built from the same unwrapped adapter provider as the docstoredit repository. The two
    // repositories therefore request their adapters separately, and nothing here makes them share
    // one.
    this.provideCheckRestRepositoryProvider = DoubleCheck.provider(DocstoreditModule_ProvideCheckRestRepositoryFactory.create(docstoreditModuleParam, dbAdapterProvider, provideContextProvider));
    this.provideCheckRestUseCaseProvider = DoubleCheck.provider(DocstoreditModule_ProvideCheckRestUseCaseFactory.create(docstoreditModuleParam, provideCheckRestRepositoryProvider));
    // The presenter factory takes ten use-case providers in a fixed order that must match its
    // create signature, because several share the repository type only indirectly and a swap of
    // same-typed slots would not be caught here.
    this.providePresenterProvider = DoubleCheck.provider(DocstoreditModule_ProvidePresenterFactory.create(docstoreditModuleParam, provideDocstoreditUseCaseProvider, provideDocstoreditContractorsUseCaseProvider, provideDocstoreditCurrenciesUseCaseProvider, provideDocstoreditGoodsWarehouseUseCaseProvider, provideDocstoreditInsertDocumentUseCaseProvider, provideDocstoreditUpdateDocumentUseCaseProvider, provideDocstoreditSaveDocDataUseCaseProvider, provideDocstoreditSaveDocTagsUseCaseProvider, provideDocstoreditDocDataGoodsTagsUseCaseProvider, provideCheckRestUseCaseProvider));
  }

  @Override
  public void inject(DocstoreditView view) {
    injectDocstoreditView(view);
  }

  private DocstoreditView injectDocstoreditView(DocstoreditView instance) {
    // The RFID and barcode objects come straight from the module's static provider methods, not
    // from a cached provider. Each injection therefore gets whatever the module method returns at
    // that moment.
    DocstoreditView_MembersInjector.injectRfidManager(instance, DocstoreditModule_ProvideRfidAccessFactory.provideRfidAccess(docstoreditModule));
    DocstoreditView_MembersInjector.injectBarcodeScanner(instance, DocstoreditModule_ProvideBarcodeAccessFactory.provideBarcodeAccess(docstoreditModule));
    // The presenter is the memoized instance, so repeated injections, for example after a view is
    // recreated, reuse the presenter created on the first call.
    DocstoreditView_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  /**
   * Collects the module and AppComponent before construction. Setters can be called in any order,
   * and each returns the builder for chaining.
   */
  public static final class Builder {
    private DocstoreditModule docstoreditModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder docstoreditModule(DocstoreditModule docstoreditModule) {
      // A null argument fails here with a NullPointerException instead of later inside a provider.
      this.docstoreditModule = Preconditions.checkNotNull(docstoreditModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Each build call creates a new component, with its own set of memoized instances.
     */
    public DocstoreditComponent build() {
      // If no module was supplied, one is made with its no-argument constructor.
      if (docstoreditModule == null) {
        this.docstoreditModule = new DocstoreditModule();
      }
      // Throws IllegalStateException if appComponent was never set, since there is no default for
      // it.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerDocstoreditComponent(docstoreditModule, appComponent);
    }
  }
}
