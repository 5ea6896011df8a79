/*
 * Dagger component for the new-inventory screen. It wires a context, a database adapter, a
 * repository, three use cases and a presenter, then injects that presenter into an
 * InventorynewView. initialize builds the provider graph once per component. DoubleCheck wrapping
 * makes the repository, each use case and the presenter single instances within one component, so
 * every inject call hands the same presenter to views. The builder must receive an AppComponent; a
 * missing InventorynewModule is replaced with a default one.
 */
package ru.melnetix.mobilelogistic.ui.inventorynew;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.data.dao.DbAdapter;
import ru.melnetix.data.dao.DbAdapter_Factory;
import ru.melnetix.domain.repository.InventorynewRepository;
import ru.melnetix.domain.usecases.inventorynew.InventorynewGetGoodsWarehousesUseCase;
import ru.melnetix.domain.usecases.inventorynew.InventorynewGetWarehousesUseCase;
import ru.melnetix.domain.usecases.inventorynew.InventorynewUseCase;
import ru.melnetix.mobilelogistic.di.AppComponent;

@SuppressWarnings("unchecked")
public final class DaggerInventorynewComponent implements InventorynewComponent {
  /**
   * The context and adapter providers are not wrapped in DoubleCheck, so each get goes back to the
   * module or the adapter factory. Only the repository, use-case and presenter providers are
   * cached.
   */
  private Provider<DbAdapter> dbAdapterProvider;
  private Provider<Context> provideContextProvider;
  private Provider<InventorynewRepository> provideInventorynewRepositoryProvider;
  private Provider<InventorynewUseCase> provideInventorynewUseCaseProvider;
  private Provider<InventorynewGetWarehousesUseCase> provideInventorynewGetWarehousesUseCaseProvider;
  private Provider<InventorynewGetGoodsWarehousesUseCase> provideInventorynewGetGoodsWarehousesUseCaseProvider;
  private Provider<InventorynewPresenter> providePresenterProvider;

  private DaggerInventorynewComponent(InventorynewModule inventorynewModuleParam, AppComponent appComponent) {
    initialize(inventorynewModuleParam, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final InventorynewModule inventorynewModuleParam, final AppComponent appComponent) {

    // One nested expression assigns the providers from the inside out. It sets context first, then
    // the adapter built from it, then the repository from adapter and context, and finally wraps
    // the use case. The repository field must be assigned here because the next two lines reuse
    // it. That is how all three use cases share one cached repository.
    this.provideInventorynewUseCaseProvider = DoubleCheck.provider(InventorynewModule_ProvideInventorynewUseCaseFactory.create(inventorynewModuleParam, provideInventorynewRepositoryProvider = DoubleCheck.provider(InventorynewModule_ProvideInventorynewRepositoryFactory.create(inventorynewModuleParam, dbAdapterProvider = DbAdapter_Factory.create(provideContextProvider = InventorynewModule_ProvideContextFactory.create(inventorynewModuleParam)), provideContextProvider))));

    this.provideInventorynewGetWarehousesUseCaseProvider = DoubleCheck.provider(InventorynewModule_ProvideInventorynewGetWarehousesUseCaseFactory.create(inventorynewModuleParam, provideInventorynewRepositoryProvider));

    this.provideInventorynewGetGoodsWarehousesUseCaseProvider = DoubleCheck.provider(InventorynewModule_ProvideInventorynewGetGoodsWarehousesUseCaseFactory.create(inventorynewModuleParam, provideInventorynewRepositoryProvider));

    // Reads the three use-case fields assigned above. Moving this line earlier would hand the
    // presenter factory null providers, which would fail when the presenter is first requested.
    this.providePresenterProvider = DoubleCheck.provider(InventorynewModule_ProvidePresenterFactory.create(inventorynewModuleParam, provideInventorynewUseCaseProvider, provideInventorynewGetWarehousesUseCaseProvider, provideInventorynewGetGoodsWarehousesUseCaseProvider));
  }

  @Override
  public void inject(InventorynewView view) {
    injectInventorynewView(view);
  }

  /**
   * Only the presenter field is set, and it comes from the cached provider, so repeated injections
   * into different views share one presenter.
   */
  private InventorynewView injectInventorynewView(InventorynewView instance) {
    InventorynewView_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private InventorynewModule inventorynewModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder inventorynewModule(InventorynewModule inventorynewModule) {
      // Rejects null when the module is set rather than waiting until build.
      this.inventorynewModule = Preconditions.checkNotNull(inventorynewModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Omitting inventorynewModule is allowed because a default module is created.
     * checkBuilderRequirement throws if appComponent was never supplied.
     */
    public InventorynewComponent build() {
      if (inventorynewModule == null) {
      this.inventorynewModule = new InventorynewModule();
    }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerInventorynewComponent(inventorynewModule, appComponent);
    }
  }
}
