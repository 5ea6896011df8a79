/*
 * Declares synchronisation with a server. Most calls return RxJava Single values that do their
 * work once subscribed, while availableDocuments and writableDatabase answer synchronously as
 * Booleans and saveTerminalCode returns nothing.
 */
package ru.melnetix.domain.repository

import io.reactivex.Single
import okhttp3.ResponseBody
import ru.melnetix.domain.netmodel.DataCallbackConfigModel
import ru.melnetix.domain.netmodel.GetCreationProgressModel
import ru.melnetix.domain.netmodel.RetrieveLicenseKey

interface SynchRepository {
    fun getConnect(): Single<Boolean>
    fun getDateTimeCurrent(): Single<String>
    fun getRequestDatabase(): Single<Boolean>
    fun getUpdateRequired(lastMovingTime: String, releaseDatabase: Int): Single<Boolean>
    fun availableDocuments(): Boolean
    fun writableDatabase(): Boolean
    /**
     * Emits the raw okhttp ResponseBody, which the consumer must read and close.
     */
    fun getRetrieveDatabase() : Single<ResponseBody>
    fun getParameters() : Single<List<DataCallbackConfigModel>>
    fun getLicense() : Single<RetrieveLicenseKey>
    fun getCreationProgress() : Single<GetCreationProgressModel>
    fun saveTerminalCode ()
}
