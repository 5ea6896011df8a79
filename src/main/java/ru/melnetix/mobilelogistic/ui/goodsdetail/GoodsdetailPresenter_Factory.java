/*
 * Creates GoodsdetailPresenter objects by calling its constructor directly with a use case. The
 * use case comes either from a provider on each get() or from the caller through newInstance.
 * Unlike the module path, no null check is applied, since a constructor cannot return null.
 */
package ru.melnetix.mobilelogistic.ui.goodsdetail;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.melnetix.domain.usecases.GoodsdetailUseCase;

public final class GoodsdetailPresenter_Factory implements Factory<GoodsdetailPresenter> {
  private final Provider<GoodsdetailUseCase> useCaseProvider;

  public GoodsdetailPresenter_Factory(Provider<GoodsdetailUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public GoodsdetailPresenter get() {
    return new GoodsdetailPresenter(useCaseProvider.get());
  }

  public static GoodsdetailPresenter_Factory create(Provider<GoodsdetailUseCase> useCaseProvider) {
    return new GoodsdetailPresenter_Factory(useCaseProvider);
  }

  public static GoodsdetailPresenter newInstance(GoodsdetailUseCase useCase) {
    return new GoodsdetailPresenter(useCase);
  }
}
