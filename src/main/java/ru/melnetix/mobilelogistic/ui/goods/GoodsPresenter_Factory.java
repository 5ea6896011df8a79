/*
 * Creates a GoodsPresenter by calling its two-argument constructor directly, without the module.
 * The use-case argument comes first and the units use case second, in both get and newInstance.
 * get reads both providers and builds a new presenter on every call. Unlike the module factory, it
 * does not check the result for null, because a constructor cannot return null.
 */
package ru.melnetix.mobilelogistic.ui.goods;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.melnetix.domain.usecases.goods.GoodsFetchGoodsUnitsBcTagIdUseCase;
import ru.melnetix.domain.usecases.goods.GoodsUseCase;

public final class GoodsPresenter_Factory implements Factory<GoodsPresenter> {
  private final Provider<GoodsUseCase> useCaseProvider;

  private final Provider<GoodsFetchGoodsUnitsBcTagIdUseCase> goodsFetchGoodsUnitsBcTagIdUseCaseProvider;

  public GoodsPresenter_Factory(Provider<GoodsUseCase> useCaseProvider,
      Provider<GoodsFetchGoodsUnitsBcTagIdUseCase> goodsFetchGoodsUnitsBcTagIdUseCaseProvider) {
    this.useCaseProvider = useCaseProvider;
    this.goodsFetchGoodsUnitsBcTagIdUseCaseProvider = goodsFetchGoodsUnitsBcTagIdUseCaseProvider;
  }

  @Override
  public GoodsPresenter get() {
    // Both providers are called on every get. With uncached providers, each presenter would
    // receive its own new use-case instances.
    return new GoodsPresenter(useCaseProvider.get(), goodsFetchGoodsUnitsBcTagIdUseCaseProvider.get());
  }

  public static GoodsPresenter_Factory create(Provider<GoodsUseCase> useCaseProvider,
      Provider<GoodsFetchGoodsUnitsBcTagIdUseCase> goodsFetchGoodsUnitsBcTagIdUseCaseProvider) {
    return new GoodsPresenter_Factory(useCaseProvider, goodsFetchGoodsUnitsBcTagIdUseCaseProvider);
  }

  /**
   * Useful when the caller already holds both use cases. No provider is involved and no null check
   * is made on the arguments.
   */
  public static GoodsPresenter newInstance(GoodsUseCase useCase,
      GoodsFetchGoodsUnitsBcTagIdUseCase goodsFetchGoodsUnitsBcTagIdUseCase) {
    return new GoodsPresenter(useCase, goodsFetchGoodsUnitsBcTagIdUseCase);
  }
}
