/*
 * Gives Dagger the BarcodeAccess from InventorycreateModule.provideBarcodeAccess. It calls the
 * module again on every request, and the static method is the path the component uses for field
 * injection.
 */
package ru.melnetix.mobilelogistic.ui.inventorycreate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.melnetix.data.barcode.BarcodeAccess;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InventorycreateModule_ProvideBarcodeAccessFactory implements Factory<BarcodeAccess> {
  private final InventorycreateModule module;

  public InventorycreateModule_ProvideBarcodeAccessFactory(InventorycreateModule module) {
    this.module = module;
  }

  @Override
  public BarcodeAccess get() {
    return provideBarcodeAccess(module);
  }

  public static InventorycreateModule_ProvideBarcodeAccessFactory create(
      InventorycreateModule module) {
    return new InventorycreateModule_ProvideBarcodeAccessFactory(module);
  }

  public static BarcodeAccess provideBarcodeAccess(InventorycreateModule instance) {
    // A null from the module becomes a NullPointerException with this message rather than a null
    // scanner in the view.
    return Preconditions.checkNotNull(instance.provideBarcodeAccess(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
