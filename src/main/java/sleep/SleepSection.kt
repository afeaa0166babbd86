/*
 * One sleep screen section: an icon, a title, optional text resources defaulting to 0, its rows
 * and divider flag.
 */
package sleep

data class SleepSection(
    val sectionIcon: Int,
    val titleRes: Int,
    val description: Int = 0,
    val additionalInfo: Int = 0,
    val additionalInfoValue: Int = 0,
    val sleepSectionUiData: List<SleepSectionUiData>,
    var bottomDividerVisibility: Boolean = true,
    val descriptionClarification : String = ""
) : UiData()
