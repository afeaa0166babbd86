/*
 * Pairs a country with its calling code; toString gives "France (+33)".
 */
package app.profile2

data class CountryCallingCode(
    val callingCode: Int,
    val countryName: String,
    val region: String
) {
    override fun toString(): String {
        return "$countryName (+$callingCode)"
    }
}
