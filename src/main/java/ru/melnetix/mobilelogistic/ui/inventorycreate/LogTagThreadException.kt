package ru.melnetix.mobilelogistic.ui.inventorycreate

import ru.melnetix.data.common.Constants
import ru.melnetix.data.common.Logger

/**
 * Записывает в журнал исключение [ex], возникшее в потоке чтения меток экрана [view].
 */
internal fun logTagThreadException(view: InventorycreateView, ex: java.lang.Exception) {
    // Throws NullPointerException if the view is no longer attached to an activity.
    Logger.addLogs(ex, view.activity!!.applicationContext, Constants.logPath)
}
