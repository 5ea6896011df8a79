/*
 * Declares the Retrofit POST endpoints for the server exchange: connect and disconnect, license
 * key, system parameters, server time, and a database request, progress check and retrieval. Each
 * call returns an RxJava Single or Completable, so no request is sent until it is subscribed.
 * Parameters marked @Body are serialized by the configured converter, and calls without one post
 * no body.
 */
package ru.melnetix.data.server

import io.reactivex.Completable
import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.POST

import ru.melnetix.data.server.model.ConnectModel
import ru.melnetix.data.server.model.DisconnectModel
import ru.melnetix.data.server.model.RequestDatabaseModel
import ru.melnetix.data.server.model.RetrieveDatabaseModel
import ru.melnetix.data.server.model.UpdateRequiredModel
import ru.melnetix.domain.netmodel.DataCallbackConfigModel
import ru.melnetix.domain.netmodel.GetCreationProgressModel
import ru.melnetix.domain.netmodel.RetrieveLicenseKey

interface NetInterface {

    @POST("/Connect")
    fun connect(@Body connectModel: ConnectModel): Single<Boolean>

    /**
     * Completable reports only success or error, and any response body is dropped.
     */
    @POST("/Disconnect")
    fun disconnect(@Body disconnectModel: DisconnectModel): Completable

    @POST("/GetCreationProgress")
    fun getCreationProgress(): Single<GetCreationProgressModel>

    @POST("/GetCurrentDateTime")
    fun getCurrentDateTime(): Single<String>

    @POST("/GetLicenseKey")
    fun getLicenseKey(@Body connectModel: ConnectModel): Single<RetrieveLicenseKey>

    @POST("/GetSystemParameters")
    fun getSystemParameters(): Single<List<DataCallbackConfigModel>>

    @POST("/RequestDatabase")
    fun requestDatabase(@Body requestDatabaseModel: RequestDatabaseModel): Single<Boolean>

    /**
     * Returns the raw ResponseBody instead of a parsed model, so the caller must read and close
     * the stream itself.
     */
    @POST("/RetrieveDatabase")
    fun retrieveDatabase(@Body retrieveDatabaseModel: RetrieveDatabaseModel): Single<ResponseBody>

    @POST("/UpdateRequired")
    fun updateRequired(@Body updateRequiredModel: UpdateRequiredModel): Single<Boolean>

}
