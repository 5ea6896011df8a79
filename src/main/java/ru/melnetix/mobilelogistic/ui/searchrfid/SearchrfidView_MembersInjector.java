/*
 * Sets the rfidManager and presenter fields of a SearchrfidView. injectMembers takes both values
 * from providers, while the static setters let a caller such as DaggerSearchrfidComponent pass the
 * values directly. The fields are set by plain assignment, so they must stay accessible from this
 * package.
 */
package ru.melnetix.mobilelogistic.ui.searchrfid;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.melnetix.data.rfid.RfidAccess;

public final class SearchrfidView_MembersInjector implements MembersInjector<SearchrfidView> {
  private final Provider<RfidAccess> rfidManagerProvider;

  private final Provider<SearchrfidPresenter> presenterProvider;

  public SearchrfidView_MembersInjector(Provider<RfidAccess> rfidManagerProvider,
      Provider<SearchrfidPresenter> presenterProvider) {
    this.rfidManagerProvider = rfidManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SearchrfidView> create(Provider<RfidAccess> rfidManagerProvider,
      Provider<SearchrfidPresenter> presenterProvider) {
    return new SearchrfidView_MembersInjector(rfidManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SearchrfidView instance) {
    // RFID access is set before the presenter. Each call asks both providers again, so a provider
    // that does not cache hands out new objects for each injection.
    injectRfidManager(instance, rfidManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectRfidManager(SearchrfidView instance, RfidAccess rfidManager) {
    instance.rfidManager = rfidManager;
  }

  public static void injectPresenter(SearchrfidView instance, SearchrfidPresenter presenter) {
    instance.presenter = presenter;
  }
}
