/*
 * Supplies DbAdapter objects through the Dagger Factory interface, building each one from the
 * Context that the held provider returns.
 */
package ru.melnetix.data.dao;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DbAdapter_Factory implements Factory<DbAdapter> {
  private final Provider<Context> contextProvider;

  public DbAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Every get() fetches the Context anew and constructs a separate DbAdapter, with nothing cached.
   */
  @Override
  public DbAdapter get() {
    return new DbAdapter(contextProvider.get());
  }

  public static DbAdapter_Factory create(Provider<Context> contextProvider) {
    return new DbAdapter_Factory(contextProvider);
  }

  public static DbAdapter newInstance(Context context) {
    return new DbAdapter(context);
  }
}
