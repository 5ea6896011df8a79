/*
 * Pairs the directories screen's load request with its error callback.
 */
package ru.melnetix.mobilelogistic.ui.directories

interface DirectoriesContract {

    interface View {
        fun onLoadDirectoriesError(throwable: Throwable)
    }

    interface Presenter {
        fun loadDirectories()
    }
}
