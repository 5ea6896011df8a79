/*
 * Builds the object graph for the task document-editing screen and fills a TaskDocstoreditView's
 * RFID manager, barcode scanner and presenter. The Builder collects a TaskDocstoreditModule, or
 * makes a new one, and a required AppComponent. The constructor keeps the module and runs
 * initialize once. inject later draws from the providers set up there. Every binding except
 * context and DbAdapter is wrapped in DoubleCheck, so repositories, use cases and the presenter
 * are created at most once per component and shared by every view it injects.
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
import ru.melnetix.domain.repository.TaskDocstoreditRepository;
import ru.melnetix.domain.usecases.CheckRestUseCase;
import ru.melnetix.domain.usecases.docstoredit.DocstoreditContractorsUseCase;
import ru.melnetix.domain.usecases.docstoredit.DocstoreditCurrenciesUseCase;
import ru.melnetix.domain.usecases.docstoredit.DocstoreditGoodsWarehouseUseCase;
import ru.melnetix.domain.usecases.docstoredit.DocstoreditInsertDocumentUseCase;
import ru.melnetix.domain.usecases.docstoredit.DocstoreditSaveDocDataUseCase;
import ru.melnetix.domain.usecases.docstoredit.DocstoreditSaveDocTagsUseCase;
import ru.melnetix.domain.usecases.docstoredit.DocstoreditUpdateDocumentUseCase;
import ru.melnetix.domain.usecases.docstoredit.DocstoreditUseCase;
import ru.melnetix.domain.usecases.tasksdocstoredit.TaskDocstoreditDocDataGoodsTagsUseCase;
import ru.melnetix.mobilelogistic.di.AppComponent;

/**
 * Component for the task document-editing view: one instance holds one set of cached repositories,
 * use cases and presenter, so building a new component gives a new presenter.
 */
@SuppressWarnings("ALL")
public final class DaggerTaskDocstoreditComponent implements TaskDocstoreditComponent {
  /**
   * Kept as a field because the RFID and barcode bindings are resolved straight from the module on
   * each inject call, not through a stored provider.
   */
  private final TaskDocstoreditModule taskDocstoreditModule;

  /**
   * Not cached: each get() asks the module for the context again.
   */
  private Provider<Context> provideContextProvider;

  private Provider<DocstoreditRepository> provideDocstoreditRepositoryProvider;

  private Provider<DocstoreditUseCase> provideDocstoreditUseCaseProvider;

  private Provider<DocstoreditContractorsUseCase> provideDocstoreditContractorsUseCaseProvider;

  private Provider<DocstoreditCurrenciesUseCase> provideDocstoreditCurrenciesUseCaseProvider;

  private Provider<DocstoreditGoodsWarehouseUseCase>
      provideDocstoreditGoodsWarehouseUseCaseProvider;

  private Provider<DocstoreditInsertDocumentUseCase>
      provideDocstoreditInsertDocumentUseCaseProvider;

  private Provider<DocstoreditUpdateDocumentUseCase>
      provideDocstoreditUpdateDocumentUseCaseProvider;

  private Provider<DocstoreditSaveDocDataUseCase> provideDocstoreditSaveDocDataUseCaseProvider;

  private Provider<DocstoreditSaveDocTagsUseCase> provideDocstoreditSaveDocTagsUseCaseProvider;

  /**
   * Not cached either, so each repository factory's get() goes to DbAdapter_Factory again; only
   * the DoubleCheck around each repository stops this from repeating.
   */
  private Provider<DbAdapter> dbAdapterProvider;

  private Provider<TaskDocstoreditRepository> provideTaskDocstoreditRepositoryProvider;

  private Provider<TaskDocstoreditDocDataGoodsTagsUseCase>
      provideTaskDocstoreditDocDataGoodsTagsUseCaseProvider;

  private Provider<CheckRestRepository> provideCheckRestRepositoryProvider;

  private Provider<CheckRestUseCase> provideCheckRestUseCaseProvider;

  /**
   * Cached presenter provider; the first get() builds the presenter and every later get() returns
   * that same instance.
   */
  private Provider<TaskDocstoreditPresenter> providePresenterProvider;

  /**
   * Private so that instances come only from Builder.build, which has already checked or defaulted
   * both arguments.
   */
  private DaggerTaskDocstoreditComponent(TaskDocstoreditModule taskDocstoreditModuleParam,
      AppComponent appComponentParam) {
    this.taskDocstoreditModule = taskDocstoreditModuleParam;
    initialize(taskDocstoreditModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each create call captures the current value of the provider fields
   * it is passed, so a provider must be assigned before any binding that depends on it, or that
   * binding would hold a null provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final TaskDocstoreditModule taskDocstoreditModuleParam,
      final AppComponent appComponentParam) {
    // Context comes first because DbAdapter and all three repositories depend on it.
    this.provideContextProvider = TaskDocstoreditModule_ProvideContextFactory.create(taskDocstoreditModuleParam);
    this.dbAdapterProvider = DbAdapter_Factory.create(provideContextProvider);
    // Document-edit repository built from the shared DbAdapter provider and context; it feeds the
    // eight Docstoredit use cases below, which all receive this one cached repository.
    this.provideDocstoreditRepositoryProvider = DoubleCheck
        .provider(TaskDocstoreditModule_ProvideDocstoreditRepositoryFactory
            .create(taskDocstoreditModuleParam, dbAdapterProvider, provideContextProvider));
    this.provideDocstoreditUseCaseProvider =
        DoubleCheck.provider(TaskDocstoreditModule_ProvideDocstoreditUseCaseFactory
            .create(taskDocstoreditModuleParam, provideDocstoreditRepositoryProvider));
    this.provideDocstoreditContractorsUseCaseProvider =
        DoubleCheck.provider(TaskDocstoreditModule_ProvideDocstoreditContractorsUseCaseFactory
            .create(taskDocstoreditModuleParam, provideDocstoreditRepositoryProvider));
    this.provideDocstoreditCurrenciesUseCaseProvider =
        DoubleCheck.provider(TaskDocstoreditModule_ProvideDocstoreditCurrenciesUseCaseFactory
            .create(taskDocstoreditModuleParam, provideDocstoreditRepositoryProvider));
    this.provideDocstoreditGoodsWarehouseUseCaseProvider =
        DoubleCheck.provider(TaskDocstoreditModule_ProvideDocstoreditGoodsWarehouseUseCaseFactory
            .create(taskDocstoreditModuleParam, provideDocstoreditRepositoryProvider));
    this.provideDocstoreditInsertDocumentUseCaseProvider =
        DoubleCheck.provider(TaskDocstoreditModule_ProvideDocstoreditInsertDocumentUseCaseFactory
            .create(taskDocstoreditModuleParam, provideDocstoreditRepositoryProvider));
    this.provideDocstoreditUpdateDocumentUseCaseProvider =
        DoubleCheck.provider(TaskDocstoreditModule_ProvideDocstoreditUpdateDocumentUseCaseFactory
            .create(taskDocstoreditModuleParam, provideDocstoreditRepositoryProvider));
    this.provideDocstoreditSaveDocDataUseCaseProvider =
        DoubleCheck.provider(TaskDocstoreditModule_ProvideDocstoreditSaveDocDataUseCaseFactory
            .create(taskDocstoreditModuleParam, provideDocstoreditRepositoryProvider));
    this.provideDocstoreditSaveDocTagsUseCaseProvider =
        DoubleCheck.provider(TaskDocstoreditModule_ProvideDocstoreditSaveDocTagsUseCaseFactory
            .create(taskDocstoreditModuleParam, provideDocstoreditRepositoryProvider));
    // Separate repository for task-level document data, built from the same DbAdapter and context
    // providers.
    this.provideTaskDocstoreditRepositoryProvider = DoubleCheck
        .provider(TaskDocstoreditModule_ProvideTaskDocstoreditRepositoryFactory
            .create(taskDocstoreditModuleParam, dbAdapterProvider, provideContextProvider));
    this.provideTaskDocstoreditDocDataGoodsTagsUseCaseProvider =
        DoubleCheck.provider(TaskDocstoreditModule_ProvideTaskDocstoreditDocDataGoodsTagsUseCaseFactory
                .create(taskDocstoreditModuleParam, provideTaskDocstoreditRepositoryProvider));
    // Stock-rest check repository, again from the same DbAdapter and context providers; only
    // CheckRestUseCase depends on it.
    this.provideCheckRestRepositoryProvider =
        DoubleCheck.provider(TaskDocstoreditModule_ProvideCheckRestRepositoryFactory
            .create(taskDocstoreditModuleParam, dbAdapterProvider, provideContextProvider));
    this.provideCheckRestUseCaseProvider =
        DoubleCheck.provider(TaskDocstoreditModule_ProvideCheckRestUseCaseFactory
            .create(taskDocstoreditModuleParam, provideCheckRestRepositoryProvider));
    // The presenter depends on ten use case providers, so it must be assigned last; the module
    // receives the providers, and when it calls get() on them is up to the module.
    this.providePresenterProvider =
        DoubleCheck.provider(TaskDocstoreditModule_ProvidePresenterFactory.create(taskDocstoreditModuleParam, provideDocstoreditUseCaseProvider,
            provideDocstoreditContractorsUseCaseProvider, provideDocstoreditCurrenciesUseCaseProvider, provideDocstoreditGoodsWarehouseUseCaseProvider,
            provideDocstoreditInsertDocumentUseCaseProvider, provideDocstoreditUpdateDocumentUseCaseProvider, provideDocstoreditSaveDocDataUseCaseProvider, provideDocstoreditSaveDocTagsUseCaseProvider,
            provideTaskDocstoreditDocDataGoodsTagsUseCaseProvider, provideCheckRestUseCaseProvider));
  }

  /**
   * Entry point used by the view; it delegates to injectTaskDocstoreditView and throws away the
   * returned instance.
   */
  @Override
  public void inject(TaskDocstoreditView fragment) {
    injectTaskDocstoreditView(fragment);
  }

  /**
   * Sets the three fields in a fixed order: RFID manager, barcode scanner, then presenter. The
   * first two come straight from the module on each call, and the presenter is the cached one.
   */
  private TaskDocstoreditView injectTaskDocstoreditView(TaskDocstoreditView instance) {
    TaskDocstoreditView_MembersInjector.injectRfidManager(instance, TaskDocstoreditModule_ProvideRfidAccessFactory.provideRfidAccess(taskDocstoreditModule));
    TaskDocstoreditView_MembersInjector.injectBarcodeScanner(instance, TaskDocstoreditModule_ProvideBarcodeAccessFactory.provideBarcodeAccess(taskDocstoreditModule));
    // Calling get() here is what first creates the presenter and its use cases and repositories,
    // so the whole chain is built lazily on the first inject.
    TaskDocstoreditView_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  /**
   * Collects the component's inputs; setters can be called in any order, and a later call replaces
   * an earlier value.
   */
  public static final class Builder {
    private TaskDocstoreditModule taskDocstoreditModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder taskDocstoreditModule(TaskDocstoreditModule taskDocstoreditModule) {
      // A null module fails at once with a NullPointerException, not later in build.
      this.taskDocstoreditModule = Preconditions.checkNotNull(taskDocstoreditModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Fills in a default module if none was given, then fails if no AppComponent was set. For
     * example, builder().build() with no appComponent call throws IllegalStateException.
     */
    public TaskDocstoreditComponent build() {
      if (taskDocstoreditModule == null) {
        // A default is allowed here because the module can be built with no arguments, unlike the
        // AppComponent.
        this.taskDocstoreditModule = new TaskDocstoreditModule();
      }
      // Throws IllegalStateException naming AppComponent if appComponent was never set.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerTaskDocstoreditComponent(taskDocstoreditModule, appComponent);
    }
  }
}
