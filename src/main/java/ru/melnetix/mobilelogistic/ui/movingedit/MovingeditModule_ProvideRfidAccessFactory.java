/*
 * Returns the RfidAccess made by MovingeditModule.provideRfidAccess. That method needs no other
 * dependency, so the factory keeps only the module and calls it again on every get().
 */
package ru.melnetix.mobilelogistic.ui.movingedit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.melnetix.data.rfid.RfidAccess;

public final class MovingeditModule_ProvideRfidAccessFactory
        implements Factory<RfidAccess> {
    private final MovingeditModule module;

    public MovingeditModule_ProvideRfidAccessFactory(MovingeditModule module) {
        this.module = module;
    }

    @Override
    public RfidAccess get() {
        return provideRfidAccess(module);
    }

    public static MovingeditModule_ProvideRfidAccessFactory create(
            MovingeditModule module) {
        return new MovingeditModule_ProvideRfidAccessFactory(module);
    }

    public static RfidAccess provideRfidAccess(MovingeditModule instance) {
        // A null result from the module is turned into a NullPointerException that carries this
        // message.
        return Preconditions.checkNotNull(instance.provideRfidAccess(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
