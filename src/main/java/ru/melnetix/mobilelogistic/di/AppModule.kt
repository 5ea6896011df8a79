/*
 * Supplies RFID and barcode access by casting the reader and scanner held statically on
 * LogisticApp.
 */
package ru.melnetix.mobilelogistic.di

import dagger.Module
import dagger.Provides

import ru.melnetix.data.barcode.BarcodeAccess
import ru.melnetix.data.rfid.RfidAccess
import ru.melnetix.mobilelogistic.LogisticApp

@Module
class AppModule {

    /**
     * Unscoped, so each injection reads the static field again.
     */
    @Provides
    fun provideRfidAccess(): RfidAccess {
        return LogisticApp.rfidReader as RfidAccess
    }

    @Provides
    fun provideBarcodeAccess(): BarcodeAccess {
        return LogisticApp.barcodeScanner as BarcodeAccess
    }
}
