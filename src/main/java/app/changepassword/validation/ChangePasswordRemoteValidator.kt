/*
 * Bundles the API service, JSON parser and request mapper that the change-password validator uses
 * for its remote call.
 */
package app.changepassword.validation

import app.mapper.ChangePasswordRequestMapper
import app.remote.InspireApi2
import com.squareup.moshi.Moshi

class ChangePasswordRemoteValidator(
    val inspireService: InspireApi2,
    val moshi: Moshi,
    val mapper: ChangePasswordRequestMapper
)
