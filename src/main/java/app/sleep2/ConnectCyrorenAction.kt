/*
 * Creates a Cyroren account through the remote source held by CyrorenRemoteHolder. On success it
 * asks LoadSelectedSourceForUserAction to switch the user's data source to Api, then returns the
 * remote Boolean. handleEvent is the RemoteHelpers entry point that casts the event and calls
 * connectAccount.
 */
package app.sleep2

import app.account.coroutine.DataSourceType
import app.account.coroutine.LoadSelectedSourceForUserAction
import app.account.coroutine.UserSourceWrapper
import app.ble.RemoteHelpers
import app.di.switching.CyrorenRemoteHolder
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.galrario.data.remote.models.sleep.CyrorenAccountRequest

class ConnectCyrorenAction(
    private val cyrorenRepository: CyrorenRemoteHolder,
    private val loadSelectedSourceForUserActionRefactored: LoadSelectedSourceForUserAction,
) : RemoteHelpers() {

    /**
     * The event must be a CyrorenAccountRequest; any other type throws ClassCastException.
     */
    override suspend fun handleEvent(eventData: Any?): Result<Boolean, Exception> =
        connectAccount(eventData as CyrorenAccountRequest)

    suspend fun connectAccount(accountRequest: CyrorenAccountRequest): Result<Boolean, Exception> {
        return when (val connectResponse = cyrorenRepository.remoteSource.createCyrorenAccount(accountRequest) as Result<Boolean, Exception>) {
            is Ok -> {
                // The source switch runs only after a successful account creation, and its result
                // is not checked. An Err is passed through and leaves the selected source as it
                // was.
                loadSelectedSourceForUserActionRefactored.processAsync(
                    UserSourceWrapper(DataSourceType.Api)
                )
                Ok(connectResponse.value)
            }

            is Err -> Err(connectResponse.error)
        }
    }
}
