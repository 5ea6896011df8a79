/*
 * Supplies Constants objects through the Dagger Factory interface, building each one from the
 * Context that the held provider returns.
 */
package ru.melnetix.data.common;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Constants_Factory implements Factory<Constants> {
  private final Provider<Context> contextProvider;

  public Constants_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Each call asks the provider again and builds a new Constants, so no instance is cached here.
   */
  @Override
  public Constants get() {
    return new Constants(contextProvider.get());
  }

  public static Constants_Factory create(Provider<Context> contextProvider) {
    return new Constants_Factory(contextProvider);
  }

  public static Constants newInstance(Context context) {
    return new Constants(context);
  }
}
