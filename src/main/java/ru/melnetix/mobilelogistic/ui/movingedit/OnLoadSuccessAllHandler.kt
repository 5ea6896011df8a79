package ru.melnetix.mobilelogistic.ui.movingedit

/**
 * Ties the row click forwarders of the data list (OnLoadSuccessAllItemClick,
 * OnLoadSuccessAllItemLongClick) to the moving editor whose list was built once all goods loaded.
 */
internal class OnLoadSuccessAllHandler(val movingeditView: MovingeditView)
