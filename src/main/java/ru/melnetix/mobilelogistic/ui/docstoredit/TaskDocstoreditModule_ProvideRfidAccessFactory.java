/*
 * Supplies an RfidAccess from TaskDocstoreditModule.provideRfidAccess. That method takes no
 * arguments, so the factory holds only the module and no providers; a null result is rejected.
 */
package ru.melnetix.mobilelogistic.ui.docstoredit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.melnetix.data.rfid.RfidAccess;

public final class TaskDocstoreditModule_ProvideRfidAccessFactory implements Factory<RfidAccess> {
  private final TaskDocstoreditModule module;

  public TaskDocstoreditModule_ProvideRfidAccessFactory(TaskDocstoreditModule module) {
    this.module = module;
  }

  @Override
  public RfidAccess get() {
    return provideRfidAccess(module);
  }

  public static TaskDocstoreditModule_ProvideRfidAccessFactory create(TaskDocstoreditModule module) {
    return new TaskDocstoreditModule_ProvideRfidAccessFactory(module);
  }

  public static RfidAccess provideRfidAccess(TaskDocstoreditModule instance) {
    // checkNotNull throws a NullPointerException with this message when the module returns null,
    // so get never yields null.
    return Preconditions.checkNotNull(instance.provideRfidAccess(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
