/*
 * Maps each change-password failure to the short string code held in its value, one distinct code
 * per constant.
 */
package com.galrario.data.remote.models.user.changePassword

enum class ChangePasswordError(val value: String) {
    InvalidPasswordFormat(value = "A-P1"),
    AccountNotFound(value = "A-1"),
    FailedToChangePassword(value = "A-PR1"),
    InvalidAccountCredentials(value = "A-AC0"),
    NewPasswordMatchesOldPassword(value = "A-CP1"),
    InvalidCurrentPassword(value = "A-CP2"),
}
