/*
 * Personal-best row: an Int description, its streak and the end date as text.
 */
package app.achievement.ui

data class PersonalBestUiData(
    val description: Int,
    val streak: Streak,
    val endDate: String
)
