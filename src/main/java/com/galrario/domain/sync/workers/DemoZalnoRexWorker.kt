/*
 * Marks a demo request as Completed by calling DemoZalnoRex.processAsync, taking the request id
 * and doctor id from two input-data keys. The Ok or Err outcome maps straight onto WorkManager
 * success or failure. As a CoroutineWorker, the suspend call runs inside doWork without blocking a
 * thread.
 */
package com.galrario.domain.sync.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.zalnorex.usecase.RequestStatus
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result as ApiResult
import com.galrario.InspireApp
import demo.zalnorex.DemoZalnoRexParam
import demo.zalnorex.DemoZalnoRex

class DemoZalnoRexWorker(context: Context, private val workerParameters: WorkerParameters) :
    CoroutineWorker(context, workerParameters) {
    private lateinit var demoChangeZalnoRexAction: DemoZalnoRex

    override suspend fun doWork(): Result { // Extract parameters from the input data
        // A missing id key becomes an empty string when the params are built, so the action is
        // still called with an empty id instead of the worker stopping early.
        val zalnoRexId =
            workerParameters.inputData.getString("demo_sharing_consent_id_key")
        val doctorId =
            workerParameters.inputData.getString("demo_sharing_consent_doctor_id_key")
                ?: ""
        demoChangeZalnoRexAction =
            (applicationContext as InspireApp).appScopeInjector.demoZalnoRexProvider.get()
        val params = DemoZalnoRexParam(
            zalnoRexId = zalnoRexId ?: "",
            newStatus = RequestStatus.Completed,
            doctorId = doctorId
        )

        // The result is cast to a Result of unknown types, because only Ok versus Err decides the
        // outcome; an Err ends as failure with no retry.
        return when (val result = demoChangeZalnoRexAction.processAsync(params) as ApiResult<*, *>) {
            is Ok -> {
                val consents = result.value
                return Result.success()
            }

            is Err -> {
                val error = result.error
                return Result.failure()
            }
        }
    }
}
