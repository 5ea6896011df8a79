/*
 * Builds a GoodsdetailPresenter by first pulling a use case from the supplied provider and then
 * passing it to GoodsdetailModule.providePresenter. The factory caches nothing itself. Any sharing
 * of the use case or the presenter comes from how the component wraps the providers.
 */
package ru.melnetix.mobilelogistic.ui.goodsdetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.usecases.GoodsdetailUseCase;

public final class GoodsdetailModule_ProvidePresenterFactory implements Factory<GoodsdetailPresenter> {
  private final GoodsdetailModule module;

  private final Provider<GoodsdetailUseCase> useCaseProvider;

  public GoodsdetailModule_ProvidePresenterFactory(
      GoodsdetailModule module,
      Provider<GoodsdetailUseCase> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public GoodsdetailPresenter get() {
    // The use case is fetched on each call, so with an uncached use case provider each presenter
    // would get a fresh use case.
    return providePresenter(module, useCaseProvider.get());
  }

  public static GoodsdetailModule_ProvidePresenterFactory create(
      GoodsdetailModule module,
      Provider<GoodsdetailUseCase> useCaseProvider) {
    return new GoodsdetailModule_ProvidePresenterFactory(module, useCaseProvider);
  }

  public static GoodsdetailPresenter providePresenter(
      GoodsdetailModule instance, GoodsdetailUseCase useCase) {
    // A null presenter from the module is rejected here with NullPointerException.
    return Preconditions.checkNotNull(
        instance.providePresenter(useCase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
