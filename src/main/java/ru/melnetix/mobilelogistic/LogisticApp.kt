/*
 * Application entry point that, on creation, publishes itself and the device's RFID reader and
 * barcode scanner through companion properties, then builds the Dagger AppComponent. The
 * properties are lateinit with private setters, so reading any of them before onCreate throws.
 */
package ru.melnetix.mobilelogistic

import android.app.Application
import ru.melnetix.data.barcode.BarcodeAccess
import ru.melnetix.data.rfid.RfidAccess
import ru.melnetix.mobilelogistic.di.AppComponent
import ru.melnetix.mobilelogistic.di.DaggerAppComponent

class LogisticApp : Application() {

    companion object {
        lateinit var instance: LogisticApp
            private set

        lateinit var rfidReader: RfidAccess
            private set

        lateinit var barcodeScanner: BarcodeAccess
            private set

        lateinit var component: AppComponent
            private set

    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        // Device detection runs before the component is built, so the Constants power limits are
        // already set by then.
        rfidReader = DetectDeviceModule.provideRfidAccess(this)
        barcodeScanner = DetectDeviceModule.provideBarcodeAccess(this)

        component = DaggerAppComponent.builder()
            .application(this)
            .build()


    }



}
