/*
 * Supplies BarcodeAccess from CodingrfidModule: get calls the static provideBarcodeAccess, which
 * asks the module for an instance and rejects null. The module method takes no arguments and
 * nothing is cached, so every get asks the module again.
 */
package ru.melnetix.mobilelogistic.ui.codingrfid;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.melnetix.data.barcode.BarcodeAccess;

public final class CodingrfidModule_ProvideBarcodeAccessFactory implements Factory<BarcodeAccess> {
  private final CodingrfidModule module;

  public CodingrfidModule_ProvideBarcodeAccessFactory(CodingrfidModule module) {
    this.module = module;
  }

  @Override
  public BarcodeAccess get() {
    return provideBarcodeAccess(module);
  }

  public static CodingrfidModule_ProvideBarcodeAccessFactory create(CodingrfidModule module) {
    return new CodingrfidModule_ProvideBarcodeAccessFactory(module);
  }

  public static BarcodeAccess provideBarcodeAccess(CodingrfidModule instance) {
    // checkNotNull throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideBarcodeAccess(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
