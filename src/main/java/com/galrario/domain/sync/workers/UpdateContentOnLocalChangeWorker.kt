package com.galrario.domain.sync.workers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.galrario.InspireApp

/**
 * Worker class responsible for refreshing the ledger.
 *
 * @param context The application context.
 * @param params Worker parameters.
 */
class UpdateContentOnLocalChangeWorker(context: Context, params: WorkerParameters) :
    Worker(context, params) {

    /**
     * Main worker function that refreshes the ledger and returns the worker result.
     *
     * @return A [Result] indicating the success of the worker operation.
     */
    override fun doWork(): Result {
        // Get the AppComponent from the application and fetch the ledger store
        val appComponent = (applicationContext as InspireApp).appComponent
        // The cast assumes the application class is InspireApp; any other Application type makes
        // this throw ClassCastException and fails the work.
        val ledgerStore = appComponent.createLedgerGateway()

        // Refresh the ledger
        ledgerStore.syncContent()

        // Success is returned unconditionally, so WorkManager never retries this work, whatever
        // refresh did.
        return Result.success()
    }
}
