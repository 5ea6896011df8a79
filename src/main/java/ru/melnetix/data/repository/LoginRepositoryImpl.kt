/*
 * Runs the DbAdapter database setup when needed and keeps its outcome, along with the login
 * result, in the private "MAIN" shared preferences. setDb checks the "SETDB" flag and starts setup
 * on an io thread. The Boolean that setup returns, or false on error, is written back as that flag
 * and decides later setDb calls. getAuthorization stores the adapter's string under "FIO", or an
 * empty string on error.
 */
package ru.melnetix.data.repository

import android.content.Context
import android.content.SharedPreferences
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import ru.melnetix.data.dao.DbAdapter
import ru.melnetix.domain.repository.LoginRepository

class LoginRepositoryImpl(
    private val dbAdapter: DbAdapter,
    private val context: Context
) : LoginRepository {

    /**
     * setDb, setDbPref and setFioPref each assign this before reading it, so none of them depends
     * on another having run first.
     */
    lateinit var pref: SharedPreferences


    override fun setDb() {
        pref = context.getSharedPreferences("MAIN", Context.MODE_PRIVATE)
        // Setup runs when the flag is absent or stored as true. Only a stored false, left by a
        // failed or false-returning setup, skips it.
        if(!pref.contains("SETDB")){
            setDbObserver()
        } else {
            if(pref.getBoolean("SETDB", false)){
                setDbObserver()
            }
        }

    }

    private fun setDbObserver(){
        // Single.fromCallable defers dbAdapter.setDb() so it runs on the io thread; the result
        // delivery moves to the main thread.
        Single.fromCallable { dbAdapter.setDb() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(getSingleObserverSetDb())
    }

    private fun getSingleObserverSetDb(): SingleObserver<Boolean> {
        return object : SingleObserver<Boolean> {
            override fun onSubscribe(d: Disposable) {

            }

            override fun onSuccess(value: Boolean) {
                setDbPref(value)
            }

            override fun onError(e: Throwable) {
                // Any failure during setup is stored as false, so later setDb calls no longer
                // retry.
                setDbPref(false)
            }

        }
    }

    fun setDbPref(bool: Boolean) {
        pref = context.getSharedPreferences("MAIN", Context.MODE_PRIVATE)
        val editor = pref.edit()
        editor.putBoolean("SETDB", bool)
        editor.apply()
    }

    override fun getAuthorization(login: String, password: String) {
        // The adapter call runs eagerly on the caller's thread before subscription. With no
        // schedulers, the observer writes "FIO" before this method returns.
        Single.just(dbAdapter.getAuthorization(login, password))
            .subscribe(getSingleObserverGetAuthorization())
    }

    private fun getSingleObserverGetAuthorization(): SingleObserver<String> {
        return object : SingleObserver<String> {
            override fun onSubscribe(d: Disposable) {

            }

            override fun onSuccess(value: String) {
                setFioPref(value)
            }

            override fun onError(e: Throwable) {
                setFioPref("")
            }

        }
    }

    fun setFioPref(fio: String) {
        pref = context.getSharedPreferences("MAIN", Context.MODE_PRIVATE)
        val editor = pref.edit()
        editor.putString("FIO", fio)
        editor.apply()
    }

}
