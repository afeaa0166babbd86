/*
 * Parcelable country record with id, name, two-letter code and display order.
 */
package app.profile2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CountryEntity(

	val id: String,

	val name: String,

	val alphaTwoLetterCode: String,

	val displayOrder: Int
) : Parcelable
