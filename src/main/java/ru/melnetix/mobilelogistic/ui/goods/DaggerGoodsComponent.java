/*
 * Builds and wires the goods screen's objects, then hands a GoodsPresenter to a GoodsView. Context
 * and DbAdapter feed a single GoodsRepository, which in turn feeds two use cases, GoodsUseCase and
 * GoodsFetchGoodsUnitsBcTagIdUseCase. Both use cases go into the presenter. The repository, both
 * use cases and the presenter are wrapped in DoubleCheck, so each exists once per component, and
 * the two use cases share one repository. The Builder needs an AppComponent and makes a default
 * GoodsModule if none is given.
 */
package ru.melnetix.mobilelogistic.ui.goods;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.data.dao.DbAdapter;
import ru.melnetix.data.dao.DbAdapter_Factory;
import ru.melnetix.domain.repository.GoodsRepository;
import ru.melnetix.domain.usecases.goods.GoodsFetchGoodsUnitsBcTagIdUseCase;
import ru.melnetix.domain.usecases.goods.GoodsUseCase;
import ru.melnetix.mobilelogistic.di.AppComponent;

public final class DaggerGoodsComponent implements GoodsComponent {
  private Provider<Context> provideContextProvider;

  private Provider<DbAdapter> dbAdapterProvider;

  private Provider<GoodsRepository> provideGoodsRepositoryProvider;

  private Provider<GoodsUseCase> provideGoodsUseCaseProvider;

  private Provider<GoodsFetchGoodsUnitsBcTagIdUseCase> provideGoodsFetchGoodsUnitsBcTagIdUseCaseProvider;

  private Provider<GoodsPresenter> providePresenterProvider;

  private DaggerGoodsComponent(GoodsModule goodsModuleParam, AppComponent appComponentParam) {

    initialize(goodsModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final GoodsModule goodsModuleParam,
      final AppComponent appComponentParam) {
    this.provideContextProvider = GoodsModule_ProvideContextFactory.create(goodsModuleParam);

    // This provider is uncached, so each get makes a new DbAdapter. Its only consumer is the
    // cached repository provider, so one DbAdapter is made per component.
    this.dbAdapterProvider = DbAdapter_Factory.create(provideContextProvider);

    // The repository provider must be assigned before the two use-case lines below, because both
    // factories capture it.
    this.provideGoodsRepositoryProvider = DoubleCheck.provider(GoodsModule_ProvideGoodsRepositoryFactory.create(goodsModuleParam, dbAdapterProvider, provideContextProvider));

    this.provideGoodsUseCaseProvider = DoubleCheck.provider(GoodsModule_ProvideGoodsUseCaseFactory.create(goodsModuleParam, provideGoodsRepositoryProvider));

    this.provideGoodsFetchGoodsUnitsBcTagIdUseCaseProvider = DoubleCheck.provider(GoodsModule_ProvideGoodsFetchGoodsUnitsBcTagIdUseCaseFactory.create(goodsModuleParam, provideGoodsRepositoryProvider));

    // The two use-case providers are passed in the order the presenter factory's constructor
    // expects: general use case first, then the units one.
    this.providePresenterProvider = DoubleCheck.provider(GoodsModule_ProvidePresenterFactory.create(goodsModuleParam, provideGoodsUseCaseProvider, provideGoodsFetchGoodsUnitsBcTagIdUseCaseProvider));
  }

  @Override
  public void inject(GoodsView goodsView) {
    injectGoodsView(goodsView);
  }

  private GoodsView injectGoodsView(GoodsView instance) {
    // The presenter provider is cached, so every GoodsView injected from this component gets the
    // same presenter.
    GoodsView_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private GoodsModule goodsModule;

    private Builder() {
    }

    public Builder goodsModule(GoodsModule goodsModule) {
      // A null module is rejected here at once with a NullPointerException.
      this.goodsModule = Preconditions.checkNotNull(goodsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public GoodsComponent build() {
      // If no module was set, a default GoodsModule is created from its no-argument constructor.
      if (goodsModule == null) {
        this.goodsModule = new GoodsModule();
      }
      // build throws IllegalStateException if appComponent was never supplied.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerGoodsComponent(goodsModule, appComponent);
    }
  }
}
