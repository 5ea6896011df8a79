/*
 * Builds the object graph for the RFID search screen and fills a SearchrfidView with its
 * dependencies. The Builder collects a SearchrfidModule, creating one with the no-argument
 * constructor if none was given, and a required AppComponent. The constructor then wires a chain
 * of providers once: the context feeds DbAdapter, both feed the repository, the repository feeds
 * the use case, and the use case feeds the presenter. inject sets the view's RFID access field and
 * its presenter field from that chain.
 */
package ru.melnetix.mobilelogistic.ui.searchrfid;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.data.dao.DbAdapter;
import ru.melnetix.data.dao.DbAdapter_Factory;
import ru.melnetix.domain.repository.SearchrfidRepository;
import ru.melnetix.domain.usecases.SearchrfidUseCase;
import ru.melnetix.mobilelogistic.di.AppComponent;

public final class DaggerSearchrfidComponent implements SearchrfidComponent {
  private Provider<Context> provideContextProvider;

  private Provider<DbAdapter> dbAdapterProvider;

  private Provider<SearchrfidRepository> provideSearchrfidRepositoryProvider;

  private Provider<SearchrfidUseCase> provideSearchrfidUseCaseProvider;

  private Provider<SearchrfidPresenter> providePresenterProvider;

  private final SearchrfidModule searchrfidModule;

  private DaggerSearchrfidComponent(SearchrfidModule searchrfidModuleParam,
      AppComponent appComponentParam) {
    this.searchrfidModule = searchrfidModuleParam;
    initialize(searchrfidModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final SearchrfidModule searchrfidModuleParam,
      final AppComponent appComponentParam) {
    this.provideContextProvider = SearchrfidModule_ProvideContextFactory.create(searchrfidModuleParam);
    this.dbAdapterProvider = DbAdapter_Factory.create(provideContextProvider);
    // DoubleCheck keeps the first result, so the repository, the use case and the presenter are
    // each built at most once per component. The Context and DbAdapter providers are not wrapped,
    // so their factories run on every get.
    this.provideSearchrfidRepositoryProvider = DoubleCheck.provider(SearchrfidModule_ProvideSearchrfidRepositoryFactory.create(searchrfidModuleParam, dbAdapterProvider, provideContextProvider));
    this.provideSearchrfidUseCaseProvider = DoubleCheck.provider(SearchrfidModule_ProvideSearchrfidUseCaseFactory.create(searchrfidModuleParam, provideSearchrfidRepositoryProvider));
    this.providePresenterProvider = DoubleCheck.provider(SearchrfidModule_ProvidePresenterFactory.create(searchrfidModuleParam, provideSearchrfidUseCaseProvider));
  }

  @Override
  public void inject(SearchrfidView searchrfidView) {
    injectSearchrfidView(searchrfidView);
  }

  private SearchrfidView injectSearchrfidView(SearchrfidView instance) {
    // RFID access comes straight from the module on every inject call, so it is not cached. The
    // presenter, by contrast, is the same instance for every view injected through this component.
    SearchrfidView_MembersInjector.injectRfidManager(instance, SearchrfidModule_ProvideRfidAccessFactory.provideRfidAccess(searchrfidModule));
    SearchrfidView_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private SearchrfidModule searchrfidModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder searchrfidModule(SearchrfidModule searchrfidModule) {
      this.searchrfidModule = Preconditions.checkNotNull(searchrfidModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SearchrfidComponent build() {
      if (searchrfidModule == null) {
        this.searchrfidModule = new SearchrfidModule();
      }
      // Unlike the module, the AppComponent has no default, so build throws if appComponent(...)
      // was never called.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSearchrfidComponent(searchrfidModule, appComponent);
    }
  }
}
