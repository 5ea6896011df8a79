/*
 * Adapts GoodsdetailModule.provideGoodsdetailUseCase to Dagger's Factory interface so a component
 * can wrap it in a provider. The factory caches nothing, so every get() calls the module method
 * again.
 */
package ru.melnetix.mobilelogistic.ui.goodsdetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.melnetix.domain.usecases.GoodsdetailUseCase;

public final class GoodsdetailModule_ProvideGoodsdetailUseCaseFactory implements Factory<GoodsdetailUseCase> {
  private final GoodsdetailModule module;

  public GoodsdetailModule_ProvideGoodsdetailUseCaseFactory(GoodsdetailModule module) {
    this.module = module;
  }

  @Override
  public GoodsdetailUseCase get() {
    return provideGoodsdetailUseCase(module);
  }

  public static GoodsdetailModule_ProvideGoodsdetailUseCaseFactory create(GoodsdetailModule module) {
    return new GoodsdetailModule_ProvideGoodsdetailUseCaseFactory(module);
  }

  public static GoodsdetailUseCase provideGoodsdetailUseCase(GoodsdetailModule instance) {
    // A null return from the module becomes a NullPointerException with this message before it can
    // reach the presenter.
    return Preconditions.checkNotNull(instance.provideGoodsdetailUseCase(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
