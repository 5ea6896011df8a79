/*
 * Supplies RfidAccess from a CheckrfidModule. Each get calls provideRfidAccess again, with no
 * caching in this class.
 */
package ru.melnetix.mobilelogistic.ui.checkrfid;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.melnetix.data.rfid.RfidAccess;

public final class CheckrfidModule_ProvideRfidAccessFactory implements Factory<RfidAccess> {
  private final CheckrfidModule module;

  public CheckrfidModule_ProvideRfidAccessFactory(CheckrfidModule module) {
    this.module = module;
  }

  @Override
  public RfidAccess get() {
    return provideRfidAccess(module);
  }

  public static CheckrfidModule_ProvideRfidAccessFactory create(CheckrfidModule module) {
    return new CheckrfidModule_ProvideRfidAccessFactory(module);
  }

  /**
   * DaggerCheckrfidComponent calls this static method directly on every view injection; a null
   * result from the module throws NullPointerException.
   */
  public static RfidAccess provideRfidAccess(CheckrfidModule instance) {
    return Preconditions.checkNotNull(instance.provideRfidAccess(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
