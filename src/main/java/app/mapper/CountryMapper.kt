package app.mapper

import com.galrario.data.remote.models.user.signUp.CountryResponse

/**
 * Copies a country response field for field; displayOrder is passed through unchanged for sorting
 * elsewhere.
 */
class CountryMapper: FeatureFlags<CountryResponse, CountryEntity>() {

    override fun map(from: CountryResponse): CountryEntity =
        CountryEntity(
            id = from.id,
            name = from.name,
            alphaTwoLetterCode = from.alphaTwoLetterCode,
            displayOrder = from.displayOrder
        )
}
