/*
 * Sets MainActivity's rfidManager field. injectMembers takes one RfidAccess from the provider on
 * each call and passes it to the static injectRfidManager. Generated components also call that
 * static method directly with a value they obtained themselves.
 */
package ru.melnetix.mobilelogistic.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.melnetix.data.rfid.RfidAccess;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<RfidAccess> rfidManagerProvider;

  public MainActivity_MembersInjector(Provider<RfidAccess> rfidManagerProvider) {
    this.rfidManagerProvider = rfidManagerProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<RfidAccess> rfidManagerProvider) {
    return new MainActivity_MembersInjector(rfidManagerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectRfidManager(instance, rfidManagerProvider.get());
  }

  /**
   * Assigns the field directly, so rfidManager in MainActivity must be visible to this package.
   */
  public static void injectRfidManager(MainActivity instance, RfidAccess rfidManager) {
    instance.rfidManager = rfidManager;
  }
}
