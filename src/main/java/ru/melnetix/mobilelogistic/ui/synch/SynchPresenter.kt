/*
 * Drives the synchronisation screen: each method starts one step through its own use case and
 * passes the outcome to the attached SynchView. Steps that return a stream add their subscriptions
 * to the inherited disposables. loadSynch, saveTerminalCode, availabilityDocuments and
 * getWritableDatabase call their use case directly, without a subscription. getSystemParameters is
 * the only step that also writes app state, storing the received parameters in the "MAIN"
 * preferences before it reports.
 */
package ru.melnetix.mobilelogistic.ui.synch

import android.content.Context

import javax.inject.Inject

import ru.melnetix.domain.usecases.synch.SynchAvailabilityDocumentsUseCase
import ru.melnetix.domain.usecases.synch.SynchCheckLicenseUseCase
import ru.melnetix.domain.usecases.synch.SynchGetConnectUseCase
import ru.melnetix.domain.usecases.synch.SynchGetCreationProgressUseCase
import ru.melnetix.domain.usecases.synch.SynchGetCurrentDateTimeUseCase
import ru.melnetix.domain.usecases.synch.SynchGetSystemParametersUseCase
import ru.melnetix.domain.usecases.synch.SynchRequestDatabaseUseCase
import ru.melnetix.domain.usecases.synch.SynchRetrieveDatabaseUseCase
import ru.melnetix.domain.usecases.synch.SynchSaveTerminalCodeUseCase
import ru.melnetix.domain.usecases.synch.SynchUpdateRequiredUseCase
import ru.melnetix.domain.usecases.synch.SynchUseCase
import ru.melnetix.domain.usecases.synch.SynchWritableDatabaseUseCase
import ru.melnetix.mobilelogistic.mvp.BasePresenter

/**
 * Each step of the synchronisation subscribes its use case and reports the result to the view's
 * on...Success or on...Error callback.
 */
class SynchPresenter @Inject constructor(
    private val context: Context,
    private val useCase: SynchUseCase,
    private val synchCheckLicenseUseCase: SynchCheckLicenseUseCase,
    private val synchGetConnectUseCase: SynchGetConnectUseCase,
    private val synchGetSystemParametersUseCase: SynchGetSystemParametersUseCase,
    private val synchGetCurrentDateTimeUseCase: SynchGetCurrentDateTimeUseCase,
    private val synchAvailabilityDocumentsUseCase: SynchAvailabilityDocumentsUseCase,
    private val synchUpdateRequiredUseCase: SynchUpdateRequiredUseCase,
    private val synchRequestDatabaseUseCase: SynchRequestDatabaseUseCase,
    private val synchGetCreationProgressUseCase: SynchGetCreationProgressUseCase,
    private val synchRetrieveDatabaseUseCase: SynchRetrieveDatabaseUseCase,
    private val synchWritableDatabaseUseCase: SynchWritableDatabaseUseCase,
    private val synchSaveTerminalCodeUseCase: SynchSaveTerminalCodeUseCase
) : BasePresenter<SynchView>(), SynchContract.Presenter {

    override fun loadSynch() {
        // No view callback follows, so the view learns nothing about the outcome from this method.
        useCase.loadSynch()
    }

    override fun saveTerminalCode() {
        synchSaveTerminalCodeUseCase.saveTerminalCode()
        // Success is reported as soon as the call returns; only an exception thrown by the use
        // case prevents it.
        view?.onSaveTerminalCodeSuccess()
    }

    override fun getConnect() {
        // view is read only when the result arrives, so the safe call drops a result that comes in
        // after the view has been detached.
        disposables.add(synchGetConnectUseCase.getConnected()
            .subscribe({ view?.onGetConnectSuccess(it) }, { view?.onGetConnectError(it) }))
    }

    override fun getLicenseKey() {
        disposables.add(synchCheckLicenseUseCase.getLicense()
            .subscribe({ view?.onGetLicenseKeySuccess(it) }, { view?.onGetLicenseKeyError(it) }))
    }

    override fun getCurrentDateTime() {
        disposables.add(synchGetCurrentDateTimeUseCase.getDateTimeCurrent()
            .subscribe({ view?.onGetCurrentDateTimeSuccess(it) }, { view?.onGetCurrentDateTimeError(it) }))
    }

    /**
     * The parameters are saved as Key/Value strings into the "MAIN" preferences, where the app
     * reads ReleaseDatabase, CheckGoodRests and the other settings.
     */
    override fun getSystemParameters() {
        disposables.add(synchGetSystemParametersUseCase.getParameters()
            .subscribe({ parameters ->
                val editor = context.getSharedPreferences("MAIN", Context.MODE_PRIVATE).edit()
                // All keys go into one editor in list order, so a duplicated key keeps its last
                // value, and an empty list writes nothing but is still reported as success.
                for (parameter in parameters) {
                    editor.putString(parameter.key, parameter.value)
                }
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so readers in this process see the new values right away.
                editor.apply()
                view?.onGetSystemParametersSuccess()
            }, { view?.onGetSystemParametersError(it) }))
    }

    override fun availabilityDocuments() {
        // The result is computed synchronously and goes straight to the view, with no error path.
        view?.onAvailabilityDocumentsSuccess(synchAvailabilityDocumentsUseCase.availableDocuments())
    }

    override fun updateRequired(lastMovingTime: String, releaseDatabase: Int) {
        // Both arguments are passed unchanged to the use case, which decides from them whether an
        // update is needed.
        disposables.add(synchUpdateRequiredUseCase.getUpdateRequired(lastMovingTime, releaseDatabase)
            .subscribe({ view?.onUpdateRequiredSuccess(it) }, { view?.onUpdateRequiredError(it) }))
    }

    override fun requestDatabase() {
        disposables.add(synchRequestDatabaseUseCase.getRequestDatabase()
            .subscribe({ view?.onRequestDatabaseSuccess(it) }, { view?.onRequestDatabaseError(it) }))
    }

    override fun getCreationProgress() {
        // The error callback takes no argument, so the throwable from this step never reaches the
        // view.
        disposables.add(synchGetCreationProgressUseCase.getProgressCreation()
            .subscribe({ view?.onGetCreationProgressSuccess(it) }, { view?.onGetCreationProgressError() }))
    }

    override fun retrieveDatabase() {
        disposables.add(synchRetrieveDatabaseUseCase.getRetrieveDatabase()
            .subscribe({ view?.onRetrieveDatabaseSuccess(it) }, { view?.onRetrieveDatabaseError(it) }))
    }

    override fun getWritableDatabase() {
        // A false result triggers no callback, so the view gets neither a success nor an error.
        if (synchWritableDatabaseUseCase.writableDatabase()) view?.onWritableDatabaseSuccess()
    }
}
