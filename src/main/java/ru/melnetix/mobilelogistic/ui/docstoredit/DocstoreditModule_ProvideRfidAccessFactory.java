/*
 * Supplies an RfidAccess by delegating to DocstoreditModule.provideRfidAccess and rejecting a null
 * result.
 */
package ru.melnetix.mobilelogistic.ui.docstoredit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.melnetix.data.rfid.RfidAccess;

public final class DocstoreditModule_ProvideRfidAccessFactory implements Factory<RfidAccess> {
  private final DocstoreditModule module;

  public DocstoreditModule_ProvideRfidAccessFactory(DocstoreditModule module) {
    this.module = module;
  }

  @Override
  public RfidAccess get() {
    return provideRfidAccess(module);
  }

  public static DocstoreditModule_ProvideRfidAccessFactory create(DocstoreditModule module) {
    return new DocstoreditModule_ProvideRfidAccessFactory(module);
  }

  public static RfidAccess provideRfidAccess(DocstoreditModule instance) {
    // If the module returns null, Preconditions.checkNotNull throws a NullPointerException with
    // this message, so get never hands out null.
    return Preconditions.checkNotNull(instance.provideRfidAccess(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
