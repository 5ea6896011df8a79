/*
 * Touch listener that feeds every event to a GestureDetector and calls the overridable
 * onSwipeRight for a fling that is more horizontal than vertical with non-negative X velocity.
 */
package ru.melnetix.mobilelogistic.common

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

/**
* Пример как отловить жест скольжения
* */
open class OnSwipeTouchCustomListener(context: Context) : View.OnTouchListener {
    private  var gestureDetector: GestureDetector = GestureDetector(context, GestureListener())

    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        return gestureDetector.onTouchEvent(event)
    }

    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {

        /**
         * Returning false makes onTouch return false for ACTION_DOWN, so later events reach this
         * listener only if the view itself consumes the down.
         */
        override fun onDown(event: MotionEvent?): Boolean {
            return false
        }

        override fun onFling(event: MotionEvent?, event2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
            // Example: velocityX -800 and velocityY 200 count as horizontal, but the negative X
            // means no callback fires.
            if (Math.abs(velocityX) > Math.abs(velocityY)) {
                if (velocityX >= 0)     onSwipeRight()
            }

            return false
        }
    }

    open fun onSwipeRight() {}

}
