/*
 * Wires the goods-detail screen. A Builder collects a GoodsdetailModule and an AppComponent, and
 * the constructor turns the module into a chain of providers. inject() then hands the resulting
 * presenter to a GoodsdetailView. The use case provider feeds the presenter provider, and both are
 * wrapped in DoubleCheck, so each object is created at most once per component instance and then
 * reused.
 */
package ru.melnetix.mobilelogistic.ui.goodsdetail;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.usecases.GoodsdetailUseCase;
import ru.melnetix.mobilelogistic.di.AppComponent;

public final class DaggerGoodsdetailComponent implements GoodsdetailComponent {
  private Provider<GoodsdetailUseCase> provideGoodsdetailUseCaseProvider;

  private Provider<GoodsdetailPresenter> providePresenterProvider;

  private DaggerGoodsdetailComponent(GoodsdetailModule goodsdetailModuleParam,
      AppComponent appComponentParam) {
    initialize(goodsdetailModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final GoodsdetailModule goodsdetailModuleParam,
      final AppComponent appComponentParam) {

    // This field must be assigned before the presenter provider below, because that factory
    // captures the field's value at creation; swapping the two steps would hand it null.
    this.provideGoodsdetailUseCaseProvider =
        DoubleCheck.provider(
            GoodsdetailModule_ProvideGoodsdetailUseCaseFactory.create(goodsdetailModuleParam));

    this.providePresenterProvider =
        DoubleCheck.provider(
            GoodsdetailModule_ProvidePresenterFactory.create(
                goodsdetailModuleParam, provideGoodsdetailUseCaseProvider));
  }

  @Override
  public void inject(GoodsdetailView target) {
    injectGoodsdetailView(target);
  }

  private GoodsdetailView injectGoodsdetailView(GoodsdetailView instance) {
    // Because the provider is DoubleCheck-wrapped, every view injected by the same component
    // receives the same presenter instance.
    GoodsdetailView_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private GoodsdetailModule goodsdetailModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder goodsdetailModule(GoodsdetailModule goodsdetailModule) {
      // A null module fails here with NullPointerException, not later at build().
      this.goodsdetailModule = Preconditions.checkNotNull(goodsdetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public GoodsdetailComponent build() {
      // A missing module is replaced by a default one. A missing AppComponent makes build() throw
      // IllegalStateException.
      if (goodsdetailModule == null) {
        this.goodsdetailModule = new GoodsdetailModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerGoodsdetailComponent(goodsdetailModule, appComponent);
    }
  }
}
