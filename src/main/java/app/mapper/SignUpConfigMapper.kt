/*
 * Turns the sign-up configuration response into an entity with compiled regexes and mapped
 * countries.
 */
package app.mapper

import base.Mapper
import app.profile2.SignUpConfigurationEntity
import app.util.StringUtils
import com.galrario.data.remote.models.user.signUp.SignUpConfigurationResponse

class SignUpConfigMapper(private val countryResponseToEntityMapper: CountryMapper) :
    Mapper<SignUpConfigurationResponse, SignUpConfigurationEntity>() {

    override fun map(from: SignUpConfigurationResponse): SignUpConfigurationEntity {
        // Each regex string is decoded with StringUtils.base64Decode and then compiled. An invalid
        // pattern makes toRegex throw, and a null one is compiled from an empty string instead.
        // Null requirements or countries become empty lists.
        return SignUpConfigurationEntity(
            emailRegex = if( from.emailRegex != null)
                StringUtils.base64Decode(from.emailRegex).toRegex()
            else "".toRegex(),
            passwordRequirements = from.passwordRequirments.orEmpty(),
            passwordRegex = if(from.passwordRegex != null)
            StringUtils.base64Decode(from.passwordRegex).toRegex()
            else "".toRegex(),
            countries = countryResponseToEntityMapper.mapList(from.countries.orEmpty())
        )
    }
}
