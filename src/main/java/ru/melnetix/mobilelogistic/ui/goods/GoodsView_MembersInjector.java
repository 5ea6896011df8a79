/*
 * Fills the presenter field of a GoodsView from a Provider of GoodsPresenter, either through
 * injectMembers or through the static injectPresenter, which takes a presenter the caller already
 * has.
 */
package ru.melnetix.mobilelogistic.ui.goods;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsView_MembersInjector implements MembersInjector<GoodsView> {
  private final Provider<GoodsPresenter> presenterProvider;

  public GoodsView_MembersInjector(Provider<GoodsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GoodsView> create(Provider<GoodsPresenter> presenterProvider) {
    return new GoodsView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GoodsView instance) {
    // get() is called on every injection, so whether views share a presenter depends only on how
    // the provider is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(GoodsView instance, GoodsPresenter presenter) {
    instance.presenter = presenter;
  }
}
