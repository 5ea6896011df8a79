/*
 * Connects the sync use cases to a remote service reached through Retrofit and to a local database
 * behind DbAdapter. Each network method builds a request model where needed and gets a
 * NetInterface from constants.getRetrofit(). It returns a Single that runs on the IO scheduler and
 * delivers its result on the Android main thread. Requests that identify the device share one
 * derivation of a terminal code from ANDROID_ID, plus the user name stored under USER in the MAIN
 * preferences. The two Boolean database checks and saveTerminalCode call DbAdapter directly on the
 * caller's thread.
 */
package ru.melnetix.data.repository

import android.content.Context
import android.content.SharedPreferences
import android.provider.Settings

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.ResponseBody

import ru.melnetix.data.common.Constants
import ru.melnetix.data.common.Logger
import ru.melnetix.data.dao.DbAdapter
import ru.melnetix.data.server.NetInterface
import ru.melnetix.data.server.model.ConnectModel
import ru.melnetix.data.server.model.RequestDatabaseModel
import ru.melnetix.data.server.model.RetrieveDatabaseModel
import ru.melnetix.data.server.model.UpdateRequiredModel
import ru.melnetix.domain.netmodel.DataCallbackConfigModel
import ru.melnetix.domain.netmodel.GetCreationProgressModel
import ru.melnetix.domain.netmodel.RetrieveLicenseKey
import ru.melnetix.domain.repository.SynchRepository

/**
 * Реализация репозитория для синхронизации.
 */
class SynchRepositoryImpl(
    private val dbAdapter: DbAdapter,
    private val context: Context,
    private val constants: Constants
) : SynchRepository {

    /**
     * Holds the MAIN preferences. Only getConnect, getLicense and saveTerminalCode assign it, each
     * before use, so reading it anywhere else first would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var pref: SharedPreferences

    override fun getConnect(): Single<Boolean> {
        pref = context.getSharedPreferences("MAIN", Context.MODE_PRIVATE)
        // The terminal code is ANDROID_ID uppercased, cut into groups of four and joined by
        // dashes, so 1a2b3c4d5e6f7a8b becomes 1A2B-3C4D-5E6F-7A8B. A length not divisible by four
        // leaves a shorter last group. getLicense and saveTerminalCode repeat this derivation, so
        // a change here must be made in all three places to keep the codes identical.
        val terminalCode = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).toUpperCase().chunked(4).joinToString(separator = "-")
        // The user name falls back to an empty string when USER was never saved.
        val connectModel = ConnectModel("MobileLogistic", terminalCode, pref.getString("USER", "")!!)
        // subscribeOn moves the network call to the IO scheduler and observeOn delivers the result
        // on the main thread. Every network method in this class applies the same pair.
        return getConnectSingle(connectModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    private fun getConnectSingle(connectModel: ConnectModel): Single<Boolean> {
        // A new NetInterface proxy is created from the Retrofit instance on every call, and each
        // private helper follows this pattern.
        return constants.getRetrofit().create(NetInterface::class.java).connect(connectModel)
    }

    override fun getLicense(): Single<RetrieveLicenseKey> {
        pref = context.getSharedPreferences("MAIN", Context.MODE_PRIVATE)
        val terminalCode = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).toUpperCase().chunked(4).joinToString(separator = "-")
        val connectModel = ConnectModel("MobileLogistic", terminalCode, pref.getString("USER", "")!!)
        // The request model is written to the sync log before the license request is built.
        Logger.addSynchLogs(connectModel, context, Constants.logPath)
        return getLicenseSingle(connectModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    private fun getLicenseSingle(connectModel: ConnectModel): Single<RetrieveLicenseKey> {
        return constants.getRetrofit().create(NetInterface::class.java).getLicenseKey(connectModel)
    }

    override fun getParameters(): Single<List<DataCallbackConfigModel>> {
        return getParametersSingle()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    private fun getParametersSingle(): Single<List<DataCallbackConfigModel>> {
        return constants.getRetrofit().create(NetInterface::class.java).getSystemParameters()
    }

    override fun getDateTimeCurrent(): Single<String> {
        return getDateTimeCurrentSingle()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    private fun getDateTimeCurrentSingle(): Single<String> {
        return constants.getRetrofit().create(NetInterface::class.java).getCurrentDateTime()
    }

    override fun getUpdateRequired(lastMovingTime: String, releaseDatabase: Int): Single<Boolean> {
        // The caller's last moving time and database release number are sent with the fixed
        // application name. The server's Boolean answer is passed through unchanged.
        val updateRequiredModel = UpdateRequiredModel("MobileLogistic", lastMovingTime, releaseDatabase)
        return getUpdateRequiredSingle(updateRequiredModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    private fun getUpdateRequiredSingle(updateRequiredModel: UpdateRequiredModel): Single<Boolean> {
        return constants.getRetrofit().create(NetInterface::class.java).updateRequired(updateRequiredModel)
    }

    override fun availableDocuments(): Boolean {
        var check = false
        // Single.just takes the value that dbAdapter has already computed on the calling thread.
        // Subscribing to it without a scheduler runs synchronously, so check holds the result
        // before the return.
        val singleZip = Single.just(dbAdapter.availableDocuments())
        singleZip.subscribe { t ->
            check = t
        }
        return check
    }

    override fun getRequestDatabase(): Single<Boolean> {
        val requestDatabaseModel = RequestDatabaseModel("MobileLogistic")
        return getRequestDatabaseSingle(requestDatabaseModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    private fun getRequestDatabaseSingle(requestDatabaseModel: RequestDatabaseModel): Single<Boolean> {
        return constants.getRetrofit().create(NetInterface::class.java).requestDatabase(requestDatabaseModel)
    }

    override fun getCreationProgress(): Single<GetCreationProgressModel> {
        return getCreationProgressSingle()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    private fun getCreationProgressSingle(): Single<GetCreationProgressModel> {
        return constants.getRetrofit().create(NetInterface::class.java).getCreationProgress()
    }

    override fun getRetrieveDatabase(): Single<ResponseBody> {
        val retrieveDatabaseModel = RetrieveDatabaseModel("MobileLogistic")
        // The database comes back unparsed as a ResponseBody, so the subscriber is responsible for
        // reading its bytes.
        return getRetrieveDatabaseSingle(retrieveDatabaseModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    private fun getRetrieveDatabaseSingle(retrieveDatabaseModel: RetrieveDatabaseModel): Single<ResponseBody> {
        return constants.getRetrofit().create(NetInterface::class.java).retrieveDatabase(retrieveDatabaseModel)
    }

    override fun writableDatabase(): Boolean {
        var check = false
        // This uses the same synchronous pattern as availableDocuments, returning the flag from
        // dbAdapter.writableDatabase on the caller's thread.
        val singleZip = Single.just(dbAdapter.writableDatabase())
        singleZip.subscribe { t ->
            check = t
        }
        return check
    }

    override fun saveTerminalCode() {
        pref = context.getSharedPreferences("MAIN", Context.MODE_PRIVATE)
        val terminalCode = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).toUpperCase().chunked(4).joinToString(separator = "-")
        // Stores in the local database the same dashed terminal code that getConnect and
        // getLicense send to the server.
        dbAdapter.saveTerminalCode(terminalCode)
    }

}
