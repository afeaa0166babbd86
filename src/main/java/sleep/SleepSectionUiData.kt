/*
 * Serializable record pairing a sleep complaint with a description resource id and a text value.
 */
package sleep

import java.io.Serializable

data class SleepSectionUiData(
    val type: SleepComplaint,
    val descriptionResourceId: Int,
    val value: String
) : Serializable
