/*
 * Joins a doctor's prefix, first name and last name into one space-separated display string.
 */
@file:JvmName("DoctorDetailsResponseKt")

package com.galrario.data.remote.models.doctor

fun DoctorDetailsResponse.getFullDoctorName(withPrefix: Boolean = true): String {
   // When withPrefix is false or the prefix is null, an empty string is joined in and trim removes
   // the leading space it leaves. For example, a null prefix with Ann and Lee gives "Ann Lee".
   return listOfNotNull(prefix.takeIf { withPrefix } ?: "", firstName, lastName).joinToString(" ").trim()
}
