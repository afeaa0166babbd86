/*
 * Serializable badge model built from an integer value, carrying optional mutable display fields;
 * findBadgeType maps the value back to a ScoreLevel.
 */
package app.rating

import java.io.Serializable

data class BadgeUiItem(
    val value: Int
) : Serializable {

    /**
     * These body properties are outside the primary constructor, so the data-class equals,
     * hashCode and copy ignore them.
     */
    var customText: String? = null
    var sleepScore: Int? = null
    var sleepScoreGoal: Int? = null
    var badgeItems: List<Any>? = null
    var textRes: Int? = null
    var formattingRes: Int? = null
    var formatArgs: List<Any>? = null

    constructor(value: Int, customText: String) : this(value) {
        this.customText = customText
    }

    constructor(badgeEnum: ScoreLevel) : this(badgeEnum.value)

    /**
     * Returns the first level whose value matches, or NoData when none does.
     */
    fun findBadgeType(): ScoreLevel {
        return ScoreLevel.values().find {
            it.value == value
        } ?: run {
            ScoreLevel.NoData
        }
    }
}
