/*
 * Wires the inventory-creation screen: it builds a chain of providers from a Context up to an
 * InventorycreatePresenter and injects that presenter, an RFID manager and a barcode scanner into
 * an InventorycreateView. The Builder collects an optional InventorycreateModule, which defaults
 * to a new one, and a required AppComponent; it then calls the private constructor, which runs
 * initialize once. Context and DbAdapter feed a cached repository. Eight cached use cases are
 * built on that repository and then combined into a cached presenter. Because of this caching,
 * every view injected by one component instance receives the same presenter, repository and use
 * cases.
 */
package ru.melnetix.mobilelogistic.ui.inventorycreate;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.data.dao.DbAdapter;
import ru.melnetix.data.dao.DbAdapter_Factory;
import ru.melnetix.domain.repository.InventorycreateRepository;
import ru.melnetix.domain.usecases.inventorycreate.InventorycreateDocDataGoodsTagsUseCase;
import ru.melnetix.domain.usecases.inventorycreate.InventorycreateGoodsWarehouseUseCase;
import ru.melnetix.domain.usecases.inventorycreate.InventorycreateInsertDocumentUseCase;
import ru.melnetix.domain.usecases.inventorycreate.InventorycreateSaveDocDataUseCase;
import ru.melnetix.domain.usecases.inventorycreate.InventorycreateSaveDocTagsUseCase;
import ru.melnetix.domain.usecases.inventorycreate.InventorycreateSaveDocumentUseCase;
import ru.melnetix.domain.usecases.inventorycreate.InventorycreateUpdateDocumentUseCase;
import ru.melnetix.domain.usecases.inventorycreate.InventorycreateUseCase;
import ru.melnetix.mobilelogistic.di.AppComponent;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerInventorycreateComponent implements InventorycreateComponent {
  // Kept after construction because injectInventorycreateView asks the module directly for the
  // RFID and barcode objects, which are not held in provider fields.
  private final InventorycreateModule inventorycreateModule;

  // Not wrapped in DoubleCheck, so each get() calls the module again. In practice it is reached
  // through the cached repository, which requests it only once.
  private Provider<Context> provideContextProvider;

  private Provider<DbAdapter> dbAdapterProvider;

  private Provider<InventorycreateRepository> provideInventorycreateRepositoryProvider;

  private Provider<InventorycreateUseCase> provideInventorycreateUseCaseProvider;

  private Provider<InventorycreateGoodsWarehouseUseCase> provideInventorycreateGoodsWarehouseUseCaseProvider;

  private Provider<InventorycreateSaveDocumentUseCase> provideInventorycreateSaveDocumentUseCaseProvider;

  private Provider<InventorycreateSaveDocDataUseCase> provideInventorycreateSaveDocDataUseCaseProvider;

  private Provider<InventorycreateSaveDocTagsUseCase> provideInventorycreateSaveDocTagsUseCaseProvider;

  private Provider<InventorycreateDocDataGoodsTagsUseCase> provideInventorycreateDocDataGoodsTagsUseCaseProvider;

  private Provider<InventorycreateUpdateDocumentUseCase> provideInventorycreateUpdateDocumentUseCaseProvider;

  private Provider<InventorycreateInsertDocumentUseCase> provideInventorycreateInsertDocumentUseCaseProvider;

  // Built last because it depends on all eight use-case providers; DoubleCheck.provider makes it
  // return one presenter per component instance.
  private Provider<InventorycreatePresenter> providePresenterProvider;

  private DaggerInventorycreateComponent(InventorycreateModule inventorycreateModuleParam,
      AppComponent appComponent) {
    this.inventorycreateModule = inventorycreateModuleParam;
    // Every provider field is null until initialize finishes, so inject must not run before
    // construction completes. The private constructor and the Builder enforce this.
    initialize(inventorycreateModuleParam, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final InventorycreateModule inventorycreateModuleParam,
      final AppComponent appComponent) {
    // Assignment order matters: each create call captures the provider references as they are at
    // that moment. Reordering these lines would hand a later factory a null provider and cause a
    // NullPointerException on the first get().
    this.provideContextProvider = InventorycreateModule_ProvideContextFactory.create(inventorycreateModuleParam);
    // Takes the Context provider created on the line above; the repository line below needs both
    // of these providers.
    this.dbAdapterProvider = DbAdapter_Factory.create(provideContextProvider);
    // The DoubleCheck wrapper memoizes the first repository in a thread-safe way. As a result, all
    // eight use cases below share one repository, and the database adapter and context are
    // requested only when that repository is first built.
    this.provideInventorycreateRepositoryProvider = DoubleCheck.provider(InventorycreateModule_ProvideInventorycreateRepositoryFactory.create(inventorycreateModuleParam, dbAdapterProvider, provideContextProvider));
    this.provideInventorycreateUseCaseProvider = DoubleCheck.provider(InventorycreateModule_ProvideInventorycreateUseCaseFactory.create(inventorycreateModuleParam, provideInventorycreateRepositoryProvider));
    this.provideInventorycreateGoodsWarehouseUseCaseProvider = DoubleCheck.provider(InventorycreateModule_ProvideInventorycreateGoodsWarehouseUseCaseFactory.create(inventorycreateModuleParam, provideInventorycreateRepositoryProvider));
    this.provideInventorycreateSaveDocumentUseCaseProvider = DoubleCheck.provider(InventorycreateModule_ProvideInventorycreateSaveDocumentUseCaseFactory.create(inventorycreateModuleParam, provideInventorycreateRepositoryProvider));
    this.provideInventorycreateSaveDocDataUseCaseProvider = DoubleCheck.provider(InventorycreateModule_ProvideInventorycreateSaveDocDataUseCaseFactory.create(inventorycreateModuleParam, provideInventorycreateRepositoryProvider));
    this.provideInventorycreateSaveDocTagsUseCaseProvider = DoubleCheck.provider(InventorycreateModule_ProvideInventorycreateSaveDocTagsUseCaseFactory.create(inventorycreateModuleParam, provideInventorycreateRepositoryProvider));
    this.provideInventorycreateDocDataGoodsTagsUseCaseProvider = DoubleCheck.provider(InventorycreateModule_ProvideInventorycreateDocDataGoodsTagsUseCaseFactory.create(inventorycreateModuleParam, provideInventorycreateRepositoryProvider));
    this.provideInventorycreateUpdateDocumentUseCaseProvider = DoubleCheck.provider(InventorycreateModule_ProvideInventorycreateUpdateDocumentUseCaseFactory.create(inventorycreateModuleParam, provideInventorycreateRepositoryProvider));
    this.provideInventorycreateInsertDocumentUseCaseProvider = DoubleCheck.provider(InventorycreateModule_ProvideInventorycreateInsertDocumentUseCaseFactory.create(inventorycreateModuleParam, provideInventorycreateRepositoryProvider));
    // The argument order must match the parameter order of the presenter factory's create method;
    // swapping two providers of different types would not compile, but the order still has to be
    // kept.
    this.providePresenterProvider = DoubleCheck.provider(InventorycreateModule_ProvidePresenterFactory.create(inventorycreateModuleParam, provideInventorycreateUseCaseProvider, provideInventorycreateGoodsWarehouseUseCaseProvider, provideInventorycreateSaveDocumentUseCaseProvider, provideInventorycreateSaveDocDataUseCaseProvider, provideInventorycreateSaveDocTagsUseCaseProvider, provideInventorycreateDocDataGoodsTagsUseCaseProvider, provideInventorycreateUpdateDocumentUseCaseProvider, provideInventorycreateInsertDocumentUseCaseProvider));
  }

  @Override
  public void inject(InventorycreateView view) {
    // Only the view's members are set; the view's own construction is outside this component.
    injectInventorycreateView(view);
  }

  private InventorycreateView injectInventorycreateView(InventorycreateView instance) {
    // The RFID object comes from the module on each injection and has no provider field or caching
    // here, so injecting two views calls provideRfidAccess twice.
    InventorycreateView_MembersInjector.injectRfidManager(instance, InventorycreateModule_ProvideRfidAccessFactory.provideRfidAccess(inventorycreateModule));
    // The barcode scanner works the same way: each injection makes a fresh module call, and a null
    // result throws NullPointerException inside the static provide method.
    InventorycreateView_MembersInjector.injectBarcodeScanner(instance, InventorycreateModule_ProvideBarcodeAccessFactory.provideBarcodeAccess(inventorycreateModule));
    // This is the first point where the presenter chain actually runs. The first inject call
    // builds the repository, the use cases and the presenter, and later calls reuse them.
    InventorycreateView_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  // Collects the two inputs for the component; each setter rejects null at once rather than at
  // build time.
  public static final class Builder {
    private InventorycreateModule inventorycreateModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder inventorycreateModule(InventorycreateModule inventorycreateModule) {
      // An explicit null throws NullPointerException here. To use the default module, leave this
      // setter uncalled instead of passing null.
      this.inventorycreateModule = Preconditions.checkNotNull(inventorycreateModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public InventorycreateComponent build() {
      // Leaving the module unset falls back to a module made with its no-argument constructor.
      if(inventorycreateModule == null) {
        this.inventorycreateModule = new InventorycreateModule();
      }
      // There is no default for AppComponent: build throws IllegalStateException if appComponent
      // was never called.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerInventorycreateComponent(inventorycreateModule, appComponent);
    }
  }
}
