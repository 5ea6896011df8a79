/*
 * Supplies the BarcodeAccess from a DocstoreditModule through the Factory interface, and also
 * through a static method that needs no factory instance.
 */
package ru.melnetix.mobilelogistic.ui.docstoredit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.melnetix.data.barcode.BarcodeAccess;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DocstoreditModule_ProvideBarcodeAccessFactory implements Factory<BarcodeAccess> {
  private final DocstoreditModule module;

  public DocstoreditModule_ProvideBarcodeAccessFactory(DocstoreditModule module) {
    this.module = module;
  }

  @Override
  public BarcodeAccess get() {
    // No caching: each get() calls the module again.
    return provideBarcodeAccess(module);
  }

  public static DocstoreditModule_ProvideBarcodeAccessFactory create(DocstoreditModule module) {
    return new DocstoreditModule_ProvideBarcodeAccessFactory(module);
  }

  // Throws NullPointerException with the given message if the module returns null.
  public static BarcodeAccess provideBarcodeAccess(DocstoreditModule instance) {
    return Preconditions.checkNotNull(instance.provideBarcodeAccess(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
