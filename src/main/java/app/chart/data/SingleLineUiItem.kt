/*
 * Holds one sleep-quality badge: an observable badge item, the badge type that built it and an
 * enabled flag, serializable as a whole; equality and hashing use all three values.
 */
package app.chart.data

import androidx.databinding.ObservableField
import app.rating.BadgeUiItem
import java.io.Serializable

data class SingleLineUiItem(
    val badgeViewUiItem: ObservableField<BadgeUiItem>,
    val type: SleepQualityBadgeType,
    val isEnabled: Boolean
) :
    Serializable {
    override fun toString(): String {
        return "SingleLineUiItem(badgeViewUiItem=$badgeViewUiItem, type=$type, isEnabled=$isEnabled)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is SingleLineUiItem) {
            if (this.badgeViewUiItem != other.badgeViewUiItem) {
                return false
            }
            if (this.type != other.type) return false
            if (this.isEnabled != other.isEnabled) return false
            return true
        } else {
            return false
        }
    }

    /**
     * Example: badge hash 2, type hash 3 and enabled give (2*31+3)*31+1 = 2016; disabled gives
     * 2015.
     */
    override fun hashCode(): Int {
        return (badgeViewUiItem.hashCode() * 31 + (type.hashCode())) * 31 + (if (isEnabled) 1 else 0)
    }
}
