/*
 * Holds the three timestamps of an order's timeline row, plus observable display state derived
 * from them. A step whose time is an empty string is hidden, grayed and given an outline icon.
 * Equality and hashing use only the timestamps.
 */
package app.orderhistory.model

import androidx.databinding.ObservableField

class OrderHistoryTimelineUiItem(
    val orderedTime: String,
    val shippedTime: String,
    val deliveredTime: String,
) {

    /**
     * The defaults describe a step that has been reached; init overrides them for missing times.
     */
    val shippedVisible =  ObservableField(true)
    val deliveredVisible =  ObservableField(true)
    val shippedTextColor =  ObservableField(R.color.textHintColor)
    val deliveredTextColor =  ObservableField(R.color.textHintColor)
    val shippedIcon =  ObservableField(R.drawable.ic_circle_filled_icon)
    val deliveredIcon =  ObservableField(R.drawable.ic_circle_filled_icon)

    /**
     * Runs once at construction, so the display fields never follow later data changes;
     * orderedTime gets no such handling.
     */
    init {
        if(shippedTime.isEmpty()){
            shippedVisible.set(false)
            shippedTextColor.set(R.color.neutralLightGray)
            shippedIcon.set((R.drawable.ic_outline_circle_icon))
        }
        if(deliveredTime.isEmpty()){
            deliveredVisible.set(false)
            deliveredTextColor.set(R.color.neutralLightGray)
            deliveredIcon.set((R.drawable.ic_outline_circle_icon))
        }
    }

    /**
     * The observable fields are left out because they are derived from the times.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderHistoryTimelineUiItem) return false

        if (orderedTime != other.orderedTime) return false
        if (shippedTime != other.shippedTime) return false
        if (deliveredTime != other.deliveredTime) return false

        return true
    }

    override fun hashCode(): Int {
        var result = orderedTime.hashCode()
        result = 31 * result + shippedTime.hashCode()
        result = 31 * result + deliveredTime.hashCode()
        return result
    }

    override fun toString(): String {
        return buildString {
            append("OrderHistoryTimelineUiItem(")
            append("orderedTime=").append(orderedTime).append(", ")
            append("shippedTime=").append(shippedTime).append(", ")
            append("deliveredTime=").append(deliveredTime)
            append(")")
        }
    }
}
