/*
 * Card model for one sleep feature, where only the titles and card type are required.
 */
package sleep

data class SleepUseCardUiItem(
    val titleRes: Int,
    val subTitleRes: Int,
    val doctorImage: String? = "",
    val sleepCardType: SleepFeature,
    val badgeSectionUiData: BadgeSectionUiData? = null,
    val priority: Int = 0,
)
