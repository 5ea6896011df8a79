/*
 * Sets the presenter field of a GoodsdetailView, either from a stored provider through
 * injectMembers or from a given presenter through the static injectPresenter.
 */
package ru.melnetix.mobilelogistic.ui.goodsdetail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsdetailView_MembersInjector implements MembersInjector<GoodsdetailView> {
  private final Provider<GoodsdetailPresenter> presenterProvider;

  public GoodsdetailView_MembersInjector(Provider<GoodsdetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GoodsdetailView> create(
      Provider<GoodsdetailPresenter> presenterProvider) {
    return new GoodsdetailView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GoodsdetailView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(GoodsdetailView instance, GoodsdetailPresenter presenter) {
    // The field is written directly, so GoodsdetailView.presenter cannot be private.
    // DaggerGoodsdetailComponent calls this static form with a presenter it has already resolved.
    instance.presenter = presenter;
  }
}
