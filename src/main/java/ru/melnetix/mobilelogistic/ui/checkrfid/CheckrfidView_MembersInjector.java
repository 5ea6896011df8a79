/*
 * Fills the two fields a CheckrfidView needs: rfidManager and presenter. injectMembers resolves
 * each provider once per call and assigns the values through the static setters, RFID access
 * first. DaggerCheckrfidComponent calls the same static setters directly with values it resolves
 * itself.
 */
package ru.melnetix.mobilelogistic.ui.checkrfid;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.melnetix.data.rfid.RfidAccess;

public final class CheckrfidView_MembersInjector implements MembersInjector<CheckrfidView> {
  private final Provider<RfidAccess> rfidManagerProvider;

  private final Provider<CheckrfidPresenter> presenterProvider;

  public CheckrfidView_MembersInjector(Provider<RfidAccess> rfidManagerProvider,
      Provider<CheckrfidPresenter> presenterProvider) {
    this.rfidManagerProvider = rfidManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CheckrfidView> create(Provider<RfidAccess> rfidManagerProvider,
      Provider<CheckrfidPresenter> presenterProvider) {
    return new CheckrfidView_MembersInjector(rfidManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CheckrfidView instance) {
    injectRfidManager(instance, rfidManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Both setters write fields directly, so rfidManager and presenter in CheckrfidView must be
   * visible to this package.
   */
  public static void injectRfidManager(CheckrfidView instance, RfidAccess rfidManager) {
    instance.rfidManager = rfidManager;
  }

  public static void injectPresenter(CheckrfidView instance, CheckrfidPresenter presenter) {
    instance.presenter = presenter;
  }
}
