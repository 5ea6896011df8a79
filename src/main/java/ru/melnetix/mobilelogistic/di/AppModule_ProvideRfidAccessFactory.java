/*
 * Supplies RfidAccess to Dagger from an AppModule. Each get calls the module's provideRfidAccess
 * again, with no caching in this class.
 */
package ru.melnetix.mobilelogistic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.melnetix.data.rfid.RfidAccess;

public final class AppModule_ProvideRfidAccessFactory implements Factory<RfidAccess> {
  private final AppModule module;

  public AppModule_ProvideRfidAccessFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public RfidAccess get() {
    return provideRfidAccess(module);
  }

  public static AppModule_ProvideRfidAccessFactory create(AppModule module) {
    return new AppModule_ProvideRfidAccessFactory(module);
  }

  /**
   * DaggerMainActivComponent calls this static form directly; a null result from the module
   * becomes a NullPointerException carrying the message.
   */
  public static RfidAccess provideRfidAccess(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideRfidAccess(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
