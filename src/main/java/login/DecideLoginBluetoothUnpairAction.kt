package login

import app.account.coroutine.DataSourceType
import app.account.coroutine.LoadSelectedSourceForUserAction
import app.account.coroutine.UserSourceWrapper
import app.ble.RemoteBleController
import app.model.UserRecord
import app.prefs.AuthPrefs
import app.util.StringUtils
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.get
import javax.inject.Inject

/**
 * Decides at sign-in whether the Bluetooth remote paired on this phone must be let go: it is when
 * the user signing in is not the one who last logged out with a remote (LogoutUseCase stores that
 * user's email hash under "LastLoggedUser"). Without a stored hash, or a user that cannot be
 * loaded, the pairing is kept.
 */
class DecideLoginBluetoothUnpairAction @Inject constructor(
    private val loadSelectedSourceForUserAction: LoadSelectedSourceForUserAction,
    private val remoteBleController: RemoteBleController,
    private val authPrefs: AuthPrefs,
) {

    suspend fun shouldUnpair(source: DataSourceType = DataSourceType.ApiIfMissing): Boolean {
        // The user is loaded from the source given first (ApiIfMissing stores the signed-in user),
        // paired remote or not: a signed-in user's data and sign-out rest on that stored user.
        @Suppress("UNCHECKED_CAST")
        val user = (loadSelectedSourceForUserAction.processAsync(UserSourceWrapper(source)) as Result<UserRecord, Throwable>).get()
            ?: return false
        if (!remoteBleController.remoteSdk.hasPairedRemote) return false
        val lastLoggedUser = authPrefs.prefs.getString("LastLoggedUser", null) ?: return false
        return StringUtils.hashEmail(user.email) != lastLoggedUser
    }

    suspend fun execute(source: DataSourceType) {
        if (shouldUnpair(source)) {
            remoteBleController.connectionManager.unpair()
        }
    }
}
