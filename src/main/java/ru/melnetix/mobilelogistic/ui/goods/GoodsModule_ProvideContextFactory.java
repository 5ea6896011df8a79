/*
 * Wraps GoodsModule.provideContext as a Provider with no caching, so every get calls the module
 * again. A null context from the module becomes a NullPointerException carrying the message shown.
 */
package ru.melnetix.mobilelogistic.ui.goods;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GoodsModule_ProvideContextFactory implements Factory<Context> {
  private final GoodsModule module;

  public GoodsModule_ProvideContextFactory(GoodsModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static GoodsModule_ProvideContextFactory create(GoodsModule module) {
    return new GoodsModule_ProvideContextFactory(module);
  }

  public static Context provideContext(GoodsModule instance) {
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
