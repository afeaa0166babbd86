package app.evaluation.ui

/**
 * Holds a marker kind and the integer position the bar places it at; type, when set, picks how
 * the marker sits against the bar (no type: fully above it).
 */
class Indicator(val indicator: ChartMarker, val value: Int, val type: IndicatorType? = null) {

    enum class IndicatorType { TOP, TOP_OVER, BOTTOM_OVER }
}
