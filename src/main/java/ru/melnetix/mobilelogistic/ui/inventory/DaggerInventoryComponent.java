/*
 * Wires the inventory screen. A Builder collects an InventoryModule and an AppComponent,
 * initialize builds a provider graph from the module, and inject() gives an InventoryView its
 * presenter. Data flows from a context into a DbAdapter, then into one InventoryRepository. That
 * repository feeds three use cases (inventory, load saved document, delete document), which
 * together build one InventoryPresenter. Every provider except the context and DbAdapter ones is
 * wrapped in DoubleCheck, so the repository, use cases and presenter are each created at most once
 * per component and shared.
 */
package ru.melnetix.mobilelogistic.ui.inventory;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.data.dao.DbAdapter;
import ru.melnetix.data.dao.DbAdapter_Factory;
import ru.melnetix.domain.repository.InventoryRepository;
import ru.melnetix.domain.usecases.inventory.InventoryDeleteDocUseCase;
import ru.melnetix.domain.usecases.inventory.InventoryLoadSavedDocumentUseCase;
import ru.melnetix.domain.usecases.inventory.InventoryUseCase;
import ru.melnetix.mobilelogistic.di.AppComponent;

public final class DaggerInventoryComponent implements InventoryComponent {
  private Provider<Context> provideContextProvider;

  private Provider<DbAdapter> dbAdapterProvider;

  private Provider<InventoryRepository> provideInventoryRepositoryProvider;

  private Provider<InventoryUseCase> provideInventoryUseCaseProvider;

  private Provider<InventoryLoadSavedDocumentUseCase> provideInventoryLoadSavedDocumentUseCaseProvider;

  private Provider<InventoryDeleteDocUseCase> provideInventoryDeleteDocUseCaseProvider;

  private Provider<InventoryPresenter> providePresenterProvider;

  private DaggerInventoryComponent(InventoryModule inventoryModuleParam,
      AppComponent appComponentParam) {
    initialize(inventoryModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final InventoryModule inventoryModuleParam,
      final AppComponent appComponentParam) {
    // The context and DbAdapter providers are not cached. In this graph, though, the DbAdapter is
    // only requested when the cached repository is first created, so it is normally built once per
    // component.
    this.provideContextProvider = InventoryModule_ProvideContextFactory.create(inventoryModuleParam);
    this.dbAdapterProvider = DbAdapter_Factory.create(provideContextProvider);
    // Order matters: each factory receives provider fields assigned above it, so moving this step
    // earlier would capture a null provider.
    this.provideInventoryRepositoryProvider =
        DoubleCheck.provider(
            InventoryModule_ProvideInventoryRepositoryFactory.create(
                inventoryModuleParam, dbAdapterProvider, provideContextProvider));
    // The three use case providers all share the one cached repository provider. For example, the
    // first presenter request creates the repository once, and each use case is then built from
    // that same instance.
    this.provideInventoryUseCaseProvider =
        DoubleCheck.provider(
            InventoryModule_ProvideInventoryUseCaseFactory.create(
                inventoryModuleParam, provideInventoryRepositoryProvider));
    this.provideInventoryLoadSavedDocumentUseCaseProvider =
        DoubleCheck.provider(
            InventoryModule_ProvideInventoryLoadSavedDocumentUseCaseFactory.create(
                inventoryModuleParam, provideInventoryRepositoryProvider));
    this.provideInventoryDeleteDocUseCaseProvider =
        DoubleCheck.provider(
            InventoryModule_ProvideInventoryDeleteDocUseCaseFactory.create(
                inventoryModuleParam, provideInventoryRepositoryProvider));
    // The first get() resolves the three use cases in argument order and builds the presenter.
    // Later calls return that cached presenter.
    this.providePresenterProvider =
        DoubleCheck.provider(
            InventoryModule_ProvidePresenterFactory.create(
                inventoryModuleParam,
                provideInventoryUseCaseProvider,
                provideInventoryLoadSavedDocumentUseCaseProvider,
                provideInventoryDeleteDocUseCaseProvider));
  }

  @Override
  public void inject(InventoryView target) {
    injectInventoryView(target);
  }

  private InventoryView injectInventoryView(InventoryView instance) {
    // Two views injected by the same component receive the same presenter, because this provider
    // is DoubleCheck-wrapped.
    InventoryView_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private InventoryModule inventoryModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder inventoryModule(InventoryModule inventoryModule) {
      this.inventoryModule = Preconditions.checkNotNull(inventoryModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public InventoryComponent build() {
      // A default InventoryModule is created when none was supplied, while a missing AppComponent
      // makes checkBuilderRequirement throw IllegalStateException.
      if (inventoryModule == null) {
        this.inventoryModule = new InventoryModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerInventoryComponent(inventoryModule, appComponent);
    }
  }
}
