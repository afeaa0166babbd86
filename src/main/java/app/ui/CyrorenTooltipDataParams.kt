/*
 * Bundles seven tooltip values; position and the two durations are nullable.
 */
package app.ui

data class CyrorenTooltipDataParams(
    val shouldShowTooltip: Boolean,
    val position: IntArray?,
    val welveTorDuration: Float?,
    val welveTorProgress: Int,
    val hasInspireData: Boolean,
    val cyrorenSleepDuration: Float?,
    val hasCyrorenData: Boolean
) {
}
