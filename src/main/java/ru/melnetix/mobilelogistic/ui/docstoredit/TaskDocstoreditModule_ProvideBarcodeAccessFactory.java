/*
 * Supplies the BarcodeAccess that TaskDocstoreditModule creates. Each get() call is delegated to
 * the module, and a null result is rejected.
 */
package ru.melnetix.mobilelogistic.ui.docstoredit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.melnetix.data.barcode.BarcodeAccess;

public final class TaskDocstoreditModule_ProvideBarcodeAccessFactory
    implements Factory<BarcodeAccess> {
  private final TaskDocstoreditModule module;

  public TaskDocstoreditModule_ProvideBarcodeAccessFactory(TaskDocstoreditModule module) {
    this.module = module;
  }

  @Override
  public BarcodeAccess get() {
    return provideBarcodeAccess(module);
  }

  public static TaskDocstoreditModule_ProvideBarcodeAccessFactory create(
      TaskDocstoreditModule module) {
    return new TaskDocstoreditModule_ProvideBarcodeAccessFactory(module);
  }

  /**
   * checkNotNull returns the module's value unchanged, or throws a NullPointerException with this
   * message when the module returns null.
   */
  public static BarcodeAccess provideBarcodeAccess(TaskDocstoreditModule instance) {
    return Preconditions.checkNotNull(
        instance.provideBarcodeAccess(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
