/*
 * Replaces the backend user with the local user record, mapped to a UserRequest, as one queued
 * sync operation. Success gives Ok(true), and any other response gives its HTTP code.
 */
package app.module

import app.apisync.ApiSyncOperationRecord
import app.db.UserDao
import app.mapper.UserRequestMapper
import app.remote.InspireApi2
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.galrario.data.remote.models.user.UserRequest
import timber.log.Timber

class UserSyncAction(
    private val userDao: UserDao,
    private val userRecordToRequestMapper: UserRequestMapper,
    private val inspireService: InspireApi2
) : ResultMapper {

    override fun map(input: ApiSyncOperationRecord): Result<Boolean, Int> {
        // Requires a stored user, or the !! throws. With no try here, that exception and any
        // thrown by execute() reach the caller.
        val userRecord = userDao.getUser()!!
        val userRequest: UserRequest = userRecordToRequestMapper.map(userRecord)
        val result = inspireService.replaceUser(userRequest).execute()

        return if (result.isSuccessful) {
            Timber.d("Worker Successfully updated User in BE")
            Ok(true)
        } else {
            Err(result.code())
        }
    }
}
