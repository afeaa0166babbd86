/*
 * Exposes Cyroren and SelsaVia remote calls as suspend functions, each backed by one of the
 * SwitchingAdapter values injected through the constructor. Each method passes its request to the
 * matching adapter by invoking it like a function, then turns a successful Result into true while
 * leaving a failure's error unchanged. No state is shared between calls, so the methods can be
 * called in any order.
 */
package app.di.switching

import com.github.michaelbull.result.Result
import com.github.michaelbull.result.map
import com.galrario.data.remote.models.sleep.CyrorenAccountRequest
import com.galrario.data.remote.models.sleep.SelsaViaJourneyRequest
import com.galrario.data.remote.models.sleep.SelsaViaRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CyrorenRemoteSource(
    val getSelsaViaJourneyStepTask: SwitchingAdapter,
    val updateSelsaViaJourneyStepTask: SwitchingAdapter,
    val createCyrorenAccountTask: SwitchingAdapter,
    val getSleepEventsTask: SwitchingAdapter,
    val getSnoringDetailsTask: SwitchingAdapter,
    val getHeartRateDetailsTask: SwitchingAdapter,
    val getLatestSelsaViaTask: SwitchingAdapter,
    val createSelsaViaTask: SwitchingAdapter,
    val getCyrorenMatAssociationStatusTask: SwitchingAdapter,
    val getCyrorenAccessTokenTask: SwitchingAdapter,
    val getCyrorenSleepConsistencyTask: SwitchingAdapter,
    val getCyrorenRecoveryCodeTask: SwitchingAdapter,
    val getCyrorenMatUploadDatesTask: SwitchingAdapter
) {

    suspend fun createCyrorenAccount(account: CyrorenAccountRequest): Result<Boolean, *> =
        createCyrorenAccountTask(account).map { true }


    suspend fun createSelsaVia(order: SelsaViaRequest): Result<Boolean, *> =
        withContext(Dispatchers.Default) {
            // Only this call is moved onto the Default dispatcher; the caller resumes on its own
            // context once it returns.
            createSelsaViaTask(order)
        }.map {
            // map changes only the success value, so an Err result passes through with its
            // original error.
            true
        }


    suspend fun updateSelsaViaJourneyStep(step: SelsaViaJourneyRequest): Result<Boolean, *> =
        updateSelsaViaJourneyStepTask.invoke(step)
            .map {
                true
            }



}
