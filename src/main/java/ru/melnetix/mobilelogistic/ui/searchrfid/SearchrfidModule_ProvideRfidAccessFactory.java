/*
 * Wraps SearchrfidModule.provideRfidAccess as a Factory, and get() calls the module each time
 * without caching. The static method lets callers such as the component skip the factory object,
 * and a null result throws.
 */
package ru.melnetix.mobilelogistic.ui.searchrfid;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.melnetix.data.rfid.RfidAccess;

public final class SearchrfidModule_ProvideRfidAccessFactory implements Factory<RfidAccess> {
  private final SearchrfidModule module;

  public SearchrfidModule_ProvideRfidAccessFactory(SearchrfidModule module) {
    this.module = module;
  }

  @Override
  public RfidAccess get() {
    return provideRfidAccess(module);
  }

  public static SearchrfidModule_ProvideRfidAccessFactory create(SearchrfidModule module) {
    return new SearchrfidModule_ProvideRfidAccessFactory(module);
  }

  public static RfidAccess provideRfidAccess(SearchrfidModule instance) {
    return Preconditions.checkNotNull(instance.provideRfidAccess(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
