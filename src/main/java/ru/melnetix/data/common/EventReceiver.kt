/*
 * Listens for hardware button broadcasts and turns them into keyDown and keyUp calls on the given
 * KeyTrigger. The constructor builds the intent filter, creates the receiver and registers it on
 * the application context at once, so presses are forwarded as soon as the object exists. Each
 * broadcast is checked two ways: a KeyEvent extra, whose own action decides the call, and a
 * "keycode" extra, where the intent action decides it. Delivery continues until
 * unregisterButtonClick is called.
 */
package ru.melnetix.data.common

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.KeyEvent

class EventReceiver(var activity: Activity, var keyTrigger: KeyTrigger) {
    private val triggerKeyStringR1 = "com.symbol.button.R1"
    private val triggerKeyStringDOWN = "com.rscja.android.KEY_DOWN"
    private val triggerKeyStringUP = "com.rscja.android.KEY_UP"
    var keyReceivers: BroadcastReceiver? = null
    var keyAction: Int = -1

    //region Регистрация нажатия кнопки
    init {
        var filter = IntentFilter()
        filter.addAction(triggerKeyStringR1)
        filter.addAction(triggerKeyStringDOWN)
        filter.addAction(triggerKeyStringUP)
        if (keyReceivers != null) {
            activity.applicationContext.unregisterReceiver(keyReceivers)
            keyReceivers = null
        }
        if (keyReceivers == null) {
            keyReceivers = object : BroadcastReceiver() {
                // Marking onReceive as synchronized makes overlapping calls on this receiver
                // object run one after another.
                @Synchronized
                override fun onReceive(context: Context, intent: Intent) {
                    try {
                        if (intent.action == null) return
                        val keyEvent = intent.getParcelableExtra<KeyEvent>("android.intent.extra.KEY_EVENT")
                        if (keyEvent != null) {
                            // The last seen action is kept on the outer object, so other code can
                            // read whether the key is currently down or up.
                            keyAction = keyEvent.action
                            // Held keys send repeats with repeatCount above zero; returning here
                            // skips the keycode check below as well, so one hold gives one
                            // keyDown.
                            if (keyEvent.repeatCount != 0) return
                            // Only key codes listed in Constants.listButtons are forwarded; other
                            // keys are ignored.
                            if (Constants.listButtons.contains(keyEvent.keyCode)) {

                                if (keyAction == KeyEvent.ACTION_DOWN) {
                                    keyTrigger.keyDown()
                                }
                                if (keyAction == KeyEvent.ACTION_UP) {
                                    keyTrigger.keyUp()
                                }
                            }
                        }
                        // Scanners that send the key code as an extra with KEY_DOWN / KEY_UP actions
                        if (intent.extras!!.containsKey("keycode") && Constants.listButtons.contains(intent.extras!!.get("keycode"))) {
                            if (intent.action == triggerKeyStringDOWN) {
                                keyTrigger.keyDown()
                            }
                            if (intent.action == triggerKeyStringUP) {
                                keyTrigger.keyUp()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            // Registration is on the application context, so the receiver outlives the activity
            // until it is unregistered.
            activity.applicationContext.registerReceiver(keyReceivers, filter)
        }
    }
    //endregion

    //region Удаление регистрации нажатия кнопки
    fun unregisterButtonClick() {
        // The null check means a second call does nothing.
        if (keyReceivers != null) {
            activity.applicationContext.unregisterReceiver(keyReceivers)
            keyReceivers = null
        }
    }
    //endregion
}
