package login

import app.account.coroutine.DataSourceType
import app.account.coroutine.LoadSelectedSourceForUserAction
import app.account.coroutine.UserSourceWrapper
import app.ble.RemoteBleController
import app.model.UserRecord
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.get
import com.galrario.data.remote.models.user.ActiveIpgRemoteType
import javax.inject.Inject

/**
 * Decides at sign-in whether the Bluetooth remote paired on this phone must be let go: it is when
 * the signed-in account has no active Bluetooth remote. A user that cannot be loaded keeps the
 * pairing.
 */
class DecideLoginBluetoothUnpairAction @Inject constructor(
    private val loadSelectedSourceForUserAction: LoadSelectedSourceForUserAction,
    private val remoteBleController: RemoteBleController,
) {

    suspend fun shouldUnpair(source: DataSourceType = DataSourceType.ApiIfMissing): Boolean {
        if (!remoteBleController.remoteSdk.hasPairedRemote) return false
        @Suppress("UNCHECKED_CAST")
        val user = (loadSelectedSourceForUserAction.processAsync(UserSourceWrapper(source)) as Result<UserRecord, Throwable>).get()
            ?: return false
        return user.activeIpgRemoteType != ActiveIpgRemoteType.Bluetooth
    }

    suspend fun execute(source: DataSourceType) {
        if (shouldUnpair(source)) {
            remoteBleController.connectionManager.unpair()
        }
    }
}
