package app.evaluation.ui

/**
 * Holds a marker kind and the integer position the bar places it at.
 */
class Indicator(val indicator: ChartMarker, val value: Int)
