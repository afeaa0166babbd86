package sleep

/**
 * The Int fields are resource IDs or counts, used according to each field.
 */
data class SleepSection(
    val sectionIcon: Int,
    val description: Int,
    val additionalInfo: Int,
    val additionalInfoValue: Int,
    val sleepSectionUiData: List<SleepSectionUiData>,
    var bottomDividerVisibility: Boolean = true,
    val descriptionClarification : String = ""
) : UiData()
