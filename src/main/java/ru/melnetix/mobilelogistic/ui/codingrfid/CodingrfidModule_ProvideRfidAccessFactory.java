/*
 * Supplies the RfidAccess binding by calling CodingrfidModule.provideRfidAccess on the stored
 * module and rejecting a null result. The component calls the static provideRfidAccess directly on
 * each injection, so this factory keeps no instance of its own.
 */
package ru.melnetix.mobilelogistic.ui.codingrfid;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.melnetix.data.rfid.RfidAccess;

public final class CodingrfidModule_ProvideRfidAccessFactory implements Factory<RfidAccess> {
  private final CodingrfidModule module;

  public CodingrfidModule_ProvideRfidAccessFactory(CodingrfidModule module) {
    this.module = module;
  }

  @Override
  public RfidAccess get() {
    return provideRfidAccess(module);
  }

  public static CodingrfidModule_ProvideRfidAccessFactory create(CodingrfidModule module) {
    return new CodingrfidModule_ProvideRfidAccessFactory(module);
  }

  public static RfidAccess provideRfidAccess(CodingrfidModule instance) {
    return Preconditions.checkNotNull(instance.provideRfidAccess(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
