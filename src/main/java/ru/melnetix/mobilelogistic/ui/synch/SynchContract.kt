/*
 * Splits the synch screen into a Presenter, whose methods start the synch steps and return
 * nothing, and a View, which hears how each step went. Most steps have a matching success and
 * error callback.
 */
package ru.melnetix.mobilelogistic.ui.synch

import okhttp3.ResponseBody
import ru.melnetix.domain.netmodel.GetCreationProgressModel
import ru.melnetix.domain.netmodel.RetrieveLicenseKey

/**
 * Each synch step reports back through its own View callback. onGetCreationProgressError carries
 * no cause.
 */
interface SynchContract {
interface View {
  fun onGetCurrentDateTimeSuccess(dateTime: String)
  fun onGetLicenseKeySuccess(retrieveLicenseKey: RetrieveLicenseKey)
  fun onGetSystemParametersSuccess()
  fun onRequestDatabaseSuccess(result: Boolean)
  fun onAvailabilityDocumentsSuccess(result: Boolean)
  /**
   * The raw OkHttp body is handed over as is, so whoever receives it must read it and then close
   * it.
   */
  fun onRetrieveDatabaseSuccess(responseBody: ResponseBody)
  fun onUpdateRequiredSuccess(result: Boolean)
  fun onWritableDatabaseSuccess()
  fun onGetCurrentDateTimeError(throwable: Throwable)
  fun onGetLicenseKeyError(throwable: Throwable)
  fun onGetSystemParametersError(throwable: Throwable)
  fun onGetConnectSuccess(result: Boolean)
  fun onGetConnectError(throwable: Throwable)
  fun onGetCreationProgressSuccess(getCreationProgressModel: GetCreationProgressModel)
  fun onGetCreationProgressError()
  fun onUpdateRequiredError(throwable: Throwable)
  fun onRequestDatabaseError(throwable: Throwable)
  fun onRetrieveDatabaseError(throwable: Throwable)
  fun onSaveTerminalCodeSuccess()

  /**
   * This is the only loadSynch outcome that the contract declares.
   */
  fun onLoadSynchError(throwable: Throwable)
}

interface Presenter {
  fun getConnect()
  fun loadSynch()
  fun getCurrentDateTime()
  fun getLicenseKey()
  fun getSystemParameters()
  fun availabilityDocuments()
  /**
   * The answer arrives as the Boolean in onUpdateRequiredSuccess, or as onUpdateRequiredError.
   */
  fun updateRequired(lastMovingTime: String, releaseDatabase: Int)
  fun requestDatabase()
  fun getCreationProgress()
  fun retrieveDatabase()
  fun getWritableDatabase()
  fun saveTerminalCode()
}
}
