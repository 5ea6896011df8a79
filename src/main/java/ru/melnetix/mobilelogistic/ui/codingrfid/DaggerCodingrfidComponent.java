/*
 * Assembles the object graph for the RFID coding screen and injects it into a CodingrfidView. The
 * Builder takes a CodingrfidModule, or creates a default one, and a required AppComponent. The
 * constructor then wires providers in dependency order: context, database adapter, repository, the
 * four use cases and finally the presenter. The repository, use cases and presenter are wrapped in
 * DoubleCheck, so each is built once per component and then shared. The context and database
 * adapter providers are not cached. inject sets the view's fields, building RfidAccess and
 * BarcodeAccess anew from the module each time.
 */
package ru.melnetix.mobilelogistic.ui.codingrfid;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.data.dao.DbAdapter;
import ru.melnetix.data.dao.DbAdapter_Factory;
import ru.melnetix.domain.repository.CodingrfidRepository;
import ru.melnetix.domain.usecases.codingrfid.CodingrfidIsGetCompanyPrefixUseCase;
import ru.melnetix.domain.usecases.codingrfid.CodingrfidIsGoodsUnknownUseCase;
import ru.melnetix.domain.usecases.codingrfid.CodingrfidSetBarCodeUseCase;
import ru.melnetix.domain.usecases.codingrfid.CodingrfidUseCase;
import ru.melnetix.mobilelogistic.di.AppComponent;

public final class DaggerCodingrfidComponent implements CodingrfidComponent {
  private Provider<Context> provideContextProvider;

  private Provider<DbAdapter> dbAdapterProvider;

  private Provider<CodingrfidRepository> provideCodingrfidRepositoryProvider;

  private Provider<CodingrfidUseCase> provideCodingrfidUseCaseProvider;

  private Provider<CodingrfidSetBarCodeUseCase> provideCodingrfidSetBarCodeUseCaseProvider;

  private Provider<CodingrfidIsGoodsUnknownUseCase> provideCodingrfidIsGoodsUnknownUseCaseProvider;

  private Provider<CodingrfidIsGetCompanyPrefixUseCase> provideCodingrfidIsGetCompanyPrefixUseCaseProvider;

  private Provider<CodingrfidPresenter> providePresenterProvider;

  /**
   * Kept for inject, which calls the module's RFID and barcode methods directly rather than
   * through stored providers.
   */
  private final CodingrfidModule codingrfidModule;

  private DaggerCodingrfidComponent(CodingrfidModule codingrfidModuleParam,
      AppComponent appComponentParam) {
    this.codingrfidModule = codingrfidModuleParam;
    initialize(codingrfidModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final CodingrfidModule codingrfidModuleParam,
      final AppComponent appComponentParam) {
    // Order matters: each provider is created from providers assigned on earlier lines. Moving a
    // line above its dependencies would pass null into create.
    this.provideContextProvider = CodingrfidModule_ProvideContextFactory.create(codingrfidModuleParam);
    // Not cached. In this graph only the repository factory takes this provider, and that
    // repository is cached.
    this.dbAdapterProvider = DbAdapter_Factory.create(provideContextProvider);
    // The same context provider feeds both the database adapter and the repository.
    this.provideCodingrfidRepositoryProvider = DoubleCheck.provider(CodingrfidModule_ProvideCodingrfidRepositoryFactory.create(codingrfidModuleParam, dbAdapterProvider, provideContextProvider));
    this.provideCodingrfidUseCaseProvider = DoubleCheck.provider(CodingrfidModule_ProvideCodingrfidUseCaseFactory.create(codingrfidModuleParam, provideCodingrfidRepositoryProvider));
    this.provideCodingrfidSetBarCodeUseCaseProvider = DoubleCheck.provider(CodingrfidModule_ProvideCodingrfidSetBarCodeUseCaseFactory.create(codingrfidModuleParam, provideCodingrfidRepositoryProvider));
    this.provideCodingrfidIsGoodsUnknownUseCaseProvider = DoubleCheck.provider(CodingrfidModule_ProvideCodingrfidIsGoodsUnknownUseCaseFactory.create(codingrfidModuleParam, provideCodingrfidRepositoryProvider));
    this.provideCodingrfidIsGetCompanyPrefixUseCaseProvider = DoubleCheck.provider(CodingrfidModule_ProvideCodingrfidIsGetCompanyPrefixUseCaseFactory.create(codingrfidModuleParam, provideCodingrfidRepositoryProvider));
    // Because the presenter is cached, every CodingrfidView injected by one component instance
    // receives the same presenter.
    this.providePresenterProvider = DoubleCheck.provider(CodingrfidModule_ProvidePresenterFactory.create(codingrfidModuleParam, provideCodingrfidUseCaseProvider, provideCodingrfidSetBarCodeUseCaseProvider, provideCodingrfidIsGoodsUnknownUseCaseProvider, provideCodingrfidIsGetCompanyPrefixUseCaseProvider));
  }

  @Override
  public void inject(CodingrfidView fragment) {
    injectCodingrfidView(fragment);
  }

  private CodingrfidView injectCodingrfidView(CodingrfidView instance) {
    CodingrfidView_MembersInjector.injectRfidManager(instance, CodingrfidModule_ProvideRfidAccessFactory.provideRfidAccess(codingrfidModule));
    CodingrfidView_MembersInjector.injectBarcodeScanner(instance, CodingrfidModule_ProvideBarcodeAccessFactory.provideBarcodeAccess(codingrfidModule));
    // RFID and barcode access are created again for each injection, while the presenter comes from
    // the cached provider.
    CodingrfidView_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private CodingrfidModule codingrfidModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder codingrfidModule(CodingrfidModule codingrfidModule) {
      // A null argument is rejected immediately; it does not fall back to the default module.
      this.codingrfidModule = Preconditions.checkNotNull(codingrfidModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public CodingrfidComponent build() {
      // The module can be left out because it has a no-argument constructor; build then creates
      // one.
      if (codingrfidModule == null) {
        this.codingrfidModule = new CodingrfidModule();
      }
      // Throws IllegalStateException if appComponent was never set, so callers must always supply
      // it before build.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerCodingrfidComponent(codingrfidModule, appComponent);
    }
  }
}
