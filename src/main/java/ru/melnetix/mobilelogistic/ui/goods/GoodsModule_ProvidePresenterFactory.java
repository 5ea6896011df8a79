/*
 * Builds a GoodsPresenter from two use cases, GoodsUseCase and GoodsFetchGoodsUnitsBcTagIdUseCase,
 * through the module's providePresenter. Both are read from their providers on each get, and a new
 * presenter results each time unless the caller caches. In the component, this factory and both
 * use-case providers are DoubleCheck-wrapped, so the view gets one presenter built from shared use
 * cases.
 */
package ru.melnetix.mobilelogistic.ui.goods;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.usecases.goods.GoodsFetchGoodsUnitsBcTagIdUseCase;
import ru.melnetix.domain.usecases.goods.GoodsUseCase;

public final class GoodsModule_ProvidePresenterFactory implements Factory<GoodsPresenter> {
  private final GoodsModule module;

  private final Provider<GoodsUseCase> useCaseProvider;

  private final Provider<GoodsFetchGoodsUnitsBcTagIdUseCase> goodsFetchGoodsUnitsBcTagIdUseCaseProvider;

  public GoodsModule_ProvidePresenterFactory(GoodsModule module,
      Provider<GoodsUseCase> useCaseProvider,
      Provider<GoodsFetchGoodsUnitsBcTagIdUseCase> goodsFetchGoodsUnitsBcTagIdUseCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
    this.goodsFetchGoodsUnitsBcTagIdUseCaseProvider = goodsFetchGoodsUnitsBcTagIdUseCaseProvider;
  }

  @Override
  public GoodsPresenter get() {
    // The general use case is fetched first and the units use case second. The arguments reach the
    // module in that same order.
    return providePresenter(module, useCaseProvider.get(), goodsFetchGoodsUnitsBcTagIdUseCaseProvider.get());
  }

  public static GoodsModule_ProvidePresenterFactory create(GoodsModule module,
      Provider<GoodsUseCase> useCaseProvider,
      Provider<GoodsFetchGoodsUnitsBcTagIdUseCase> goodsFetchGoodsUnitsBcTagIdUseCaseProvider) {
    return new GoodsModule_ProvidePresenterFactory(module, useCaseProvider, goodsFetchGoodsUnitsBcTagIdUseCaseProvider);
  }

  public static GoodsPresenter providePresenter(GoodsModule instance, GoodsUseCase useCase,
      GoodsFetchGoodsUnitsBcTagIdUseCase goodsFetchGoodsUnitsBcTagIdUseCase) {
    // A null presenter from the module raises NullPointerException. The static form lets a caller
    // pass ready use cases directly.
    return Preconditions.checkNotNull(instance.providePresenter(useCase, goodsFetchGoodsUnitsBcTagIdUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
