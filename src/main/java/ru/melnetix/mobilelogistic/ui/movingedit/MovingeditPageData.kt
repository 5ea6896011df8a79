package ru.melnetix.mobilelogistic.ui.movingedit

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bluelinelabs.conductor.Controller
import ru.melnetix.mobilelogistic.R

/**
 * Data page of the moving editor: the list of moved rows, the count footer and the loader. The
 * editor looks its views up itself (MovingeditView.renderPageAdapter) and fills them.
 */
class MovingeditPageData : Controller() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        // attachToRoot is false because Conductor adds the returned view to the container itself.
        return inflater.inflate(R.layout.movingedit_pagedata, container, false)
    }
}
