package ru.melnetix.data.common

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import ru.melnetix.data.R

/**
 * Signals of the scanning screens. The pool and its sound are made once, on the first call that
 * brings a context, and kept; a call after that only starts playback, which does not block, so it
 * may come from any thread and from a read loop. Without any context yet, nothing plays.
 */
object SoundManager {

    enum class SoundType { SUCCESS }

    @Volatile
    private var pool: SoundPool? = null

    @Volatile
    private var beep = 0

    @Volatile
    private var loaded = false

    @JvmStatic
    fun PlaySound(context: Context?, type: SoundType) {
        val sounds = pool ?: load(context) ?: return
        if (!loaded) return
        when (type) {
            SoundType.SUCCESS -> sounds.play(beep, 1f, 1f, 1, 0, 1f)
        }
    }

    @Synchronized
    private fun load(context: Context?): SoundPool? {
        if (pool == null && context != null) {
            val attributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                .build()
            val made = SoundPool.Builder().setMaxStreams(4).setAudioAttributes(attributes).build()
            made.setOnLoadCompleteListener { p, id, status ->
                loaded = status == 0
                if (loaded) p.play(id, 1f, 1f, 1, 0, 1f)
            }
            beep = made.load(context.applicationContext, R.raw.barcodebeep, 1)
            pool = made
        }
        return pool
    }
}
