/*
 * Turns a ChangePasswordEntity into its request body, passing both the old and the new password
 * through StringUtils.base64Encode before they leave the mapper.
 */
package app.mapper

import base.Mapper
import app.util.StringUtils
import changepassword.ChangePasswordEntity
import com.galrario.data.remote.models.user.signIn.ChangePasswordRequest

class ChangePasswordRequestMapper : Mapper<ChangePasswordEntity, ChangePasswordRequest>() {

    override fun map(from: ChangePasswordEntity): ChangePasswordRequest {

        return ChangePasswordRequest(
            oldPassword = StringUtils.base64Encode(from.oldPassword),
            password = StringUtils.base64Encode(from.newPassword),
        )
    }
}
