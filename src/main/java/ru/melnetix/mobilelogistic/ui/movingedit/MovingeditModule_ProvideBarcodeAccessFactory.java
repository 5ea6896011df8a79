/*
 * Supplies a BarcodeAccess from a MovingeditModule. Both get and the static provideBarcodeAccess
 * call the module's provideBarcodeAccess, and a null result is turned into a NullPointerException
 * with a fixed message instead of being passed on.
 */
package ru.melnetix.mobilelogistic.ui.movingedit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.melnetix.data.barcode.BarcodeAccess;

public final class MovingeditModule_ProvideBarcodeAccessFactory implements Factory<BarcodeAccess> {
  private final MovingeditModule module;

  public MovingeditModule_ProvideBarcodeAccessFactory(MovingeditModule module) {
    this.module = module;
  }

  @Override
  public BarcodeAccess get() {
    return provideBarcodeAccess(module);
  }

  public static MovingeditModule_ProvideBarcodeAccessFactory create(MovingeditModule module) {
    return new MovingeditModule_ProvideBarcodeAccessFactory(module);
  }

  public static BarcodeAccess provideBarcodeAccess(MovingeditModule instance) {
    return Preconditions.checkNotNull(instance.provideBarcodeAccess(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
