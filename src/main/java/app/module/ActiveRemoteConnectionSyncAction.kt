/*
 * Sends a queued remote-connection state to the updater and maps the outcome to Ok(true) or to Err
 * with a status code. Data that is missing or fails to parse is logged and counts as done, so only
 * a failed update yields Err.
 */
package app.module

import app.apisync.ApiSyncOperationRecord
import app.di3.ActiveRemoteInput
import app.di3.ActiveRemoteTypeUpdater
import app.network.errors.HttpError
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.galrario.data.remote.models.user.ActiveIpgRemoteType
import timber.log.Timber

class ActiveRemoteConnectionSyncAction(
    private val updateActiveRemoteConnectionStatusAction: ActiveRemoteTypeUpdater
)  : ResultMapper {
    override fun map(input: ApiSyncOperationRecord): Result<Boolean, Int> {
        var activeIpRemoteInput: ActiveRemoteInput? = null
        try {
            // The expected format is "<ActiveIpgRemoteType name>|<flag>". An unknown name or a
            // missing '|' throws into the catch, and any flag other than "true" (in any letter
            // case) reads as false.
            activeIpRemoteInput = input.additionalData?.let { it ->
                ActiveRemoteInput(
                    activeIpgRemoteType = ActiveIpgRemoteType.valueOf(it.split("|")[0]),
                    isRemoteConnected = it.split("|")[1].toBoolean())
            }

        } catch (ex: Exception) {
            Timber.e(ex)
        }

        return if (activeIpRemoteInput != null) {
            when (val result =
                updateActiveRemoteConnectionStatusAction.updateActiveRemoteType(
                    activeIpRemoteInput
                )
            ) {
                is Err -> {
                    val error = result.error
                    if (error is HttpError) {
                        Err(error.statusCode)
                    } else {
                        // Errors that carry no HTTP status are reported as 400.
                        Err(400)
                    }
                }

                is Ok -> Ok(true)
            }
        } else {
            Ok(true)
        }
    }
}
