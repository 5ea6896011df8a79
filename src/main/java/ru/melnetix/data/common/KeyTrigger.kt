/*
 * Callback that receives button press and release events from EventReceiver.
 */
package ru.melnetix.data.common

interface KeyTrigger {
    fun keyDown()
    fun keyUp()
}
