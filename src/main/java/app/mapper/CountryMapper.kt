/*
 * Copies a country response field by field into a CountryEntity; SignUpConfigMapper uses it
 * through mapList to convert the countries list.
 */
package app.mapper

import base.Mapper
import app.profile2.CountryEntity
import com.galrario.data.remote.models.user.signUp.CountryResponse

class CountryMapper: Mapper<CountryResponse, CountryEntity>() {

    override fun map(from: CountryResponse): CountryEntity =
        CountryEntity(
            id = from.id,
            name = from.name,
            alphaTwoLetterCode = from.alphaTwoLetterCode,
            displayOrder = from.displayOrder
        )
}
