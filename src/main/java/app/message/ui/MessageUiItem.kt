/*
 * Keeps a message's text resources in observable fields for data binding and derives the button
 * and learn-more visibility flags from them. The init block registers observers so each flag
 * follows its field. The flags are left out of equality, hashing and toString because they only
 * mirror the fields.
 */
package app.message.ui

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.util.ObservableBindings
import java.io.Serializable

class MessageUiItem : Serializable {

    val title = ObservableInt(app.infusion.R.string.empty_string)
    val description = ObservableInt(app.infusion.R.string.empty_string)
    val button = ObservableField<Int?>(0)
    val learnMore = ObservableField<Int?>(app.infusion.R.string.empty_string)

    val buttonVisible = ObservableBoolean(false)
    val learnMoreVisible = ObservableBoolean(false)

    init {
        ObservableBindings.observeField(button) {
            // The button counts as visible whenever the field holds anything other than the
            // empty-string resource id, and that includes null because the field is nullable.
            buttonVisible.set(button.get() != app.infusion.R.string.empty_string)
        }
        ObservableBindings.observeField(learnMore) {
            learnMoreVisible.set(learnMore.get() != app.infusion.R.string.empty_string)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageUiItem) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (button != other.button) return false
        if (learnMore != other.learnMore) return false
        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + button.hashCode()
        result = 31 * result + learnMore.hashCode()
        return result
    }

    override fun toString(): String {
        return "MessageUiItem(title=$title, description=$description, button=$button, learnMore=$learnMore)"
    }
}
