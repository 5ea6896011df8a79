/*
 * Supplies BarcodeAccess to Dagger from an AppModule. Both get and the static provideBarcodeAccess
 * call the module's provideBarcodeAccess on each request, with no caching here.
 */
package ru.melnetix.mobilelogistic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.melnetix.data.barcode.BarcodeAccess;

public final class AppModule_ProvideBarcodeAccessFactory implements Factory<BarcodeAccess> {
  private final AppModule module;

  public AppModule_ProvideBarcodeAccessFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public BarcodeAccess get() {
    return provideBarcodeAccess(module);
  }

  public static AppModule_ProvideBarcodeAccessFactory create(AppModule module) {
    return new AppModule_ProvideBarcodeAccessFactory(module);
  }

  /**
   * The static form lets a component call the module without a factory object; checkNotNull throws
   * NullPointerException with this message if the module returns null.
   */
  public static BarcodeAccess provideBarcodeAccess(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideBarcodeAccess(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
