/*
 * Parcelable sign-up settings: email and password patterns, password requirements text and
 * countries.
 */
package app.profile2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SignUpConfigurationEntity(

	val emailRegex: Regex,

	val passwordRequirements: String,

	val passwordRegex: Regex,

	val countries: List<CountryEntity>
) : Parcelable
