package ru.melnetix.mobilelogistic.ui.docstoredit

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bluelinelabs.conductor.Controller
import ru.melnetix.mobilelogistic.R

/**
 * Data page of the document: the list of collapsed rows, the footer with their count and the
 * loading overlay. DocstoreditView finds these views once the pager holds this page and fills them.
 */
class DocstoreditPageData : Controller() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        // attachToRoot is false because Conductor adds the returned view to the container itself.
        return inflater.inflate(R.layout.docstoredit_pagedata, container, false)
    }
}
