/*
 * Supplies the RfidAccess that InventorycreateModule builds, with no other inputs. Each get()
 * calls the module again through the static provideRfidAccess, so whether the same RfidAccess
 * comes back depends only on the module.
 */
package ru.melnetix.mobilelogistic.ui.inventorycreate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.melnetix.data.rfid.RfidAccess;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InventorycreateModule_ProvideRfidAccessFactory implements Factory<RfidAccess> {
  private final InventorycreateModule module;

  public InventorycreateModule_ProvideRfidAccessFactory(InventorycreateModule module) {
    this.module = module;
  }

  @Override
  public RfidAccess get() {
    // No caching here: every call reaches the module.
    return provideRfidAccess(module);
  }

  public static InventorycreateModule_ProvideRfidAccessFactory create(
      InventorycreateModule module) {
    return new InventorycreateModule_ProvideRfidAccessFactory(module);
  }

  public static RfidAccess provideRfidAccess(InventorycreateModule instance) {
    // A null from the module method is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideRfidAccess(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
