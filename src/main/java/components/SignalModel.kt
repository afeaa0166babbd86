package components

import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.chart.data.ActionClickListener
import app.connection.PermissionStep
import app.soltavio.ActivityHost
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.galrario.R
import java.util.Objects

/**
 * One row of the signal check list: a status icon, the title, the fix directives (shown only when
 * the row is expanded) and the fix button, whose tap goes to the listener through
 * ActionClickListener action 11.
 */
class SignalModel : DataBindingEpoxyModel() {

    var signal: PermissionStep? = null
    var statusIcon: Int = 0
    var title: String? = null
    var fixDirective: CharSequence? = null
    var additionalDirective: Spanned? = null
    var fixButtonText: String? = null
    var itemExpanded: Boolean = false
    var listener: ActivityHost? = null

    fun signalType(signalType: PermissionStep) = apply { this.signal = signalType }
    fun statusIcon(statusIcon: Int) = apply { this.statusIcon = statusIcon }
    fun title(title: String?) = apply { this.title = title }
    fun fixDirective(fixDirective: CharSequence?) = apply { this.fixDirective = fixDirective }
    fun additionalDirective(additionalDirective: Spanned?) = apply { this.additionalDirective = additionalDirective }
    fun fixButtonText(fixButtonText: String?) = apply { this.fixButtonText = fixButtonText }
    fun itemExpanded(itemExpanded: Boolean) = apply { this.itemExpanded = itemExpanded }
    fun signalStatusListener(signalStatusListener: ActivityHost?) = apply { this.listener = signalStatusListener }

    override fun getDefaultLayout(): Int = R.layout.list_item_signal_check

    // Over what the row binds (id, layout and shown come from EpoxyModel), so Epoxy's diff rebinds a row whose state changed.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SignalModel || !super.equals(other)) return false
        return signal == other.signal && statusIcon == other.statusIcon && title == other.title &&
            fixDirective == other.fixDirective && additionalDirective == other.additionalDirective &&
            fixButtonText == other.fixButtonText && itemExpanded == other.itemExpanded && listener == other.listener
    }

    override fun hashCode(): Int = Objects.hash(super.hashCode(), signal, statusIcon, title, fixDirective,
        additionalDirective, fixButtonText, itemExpanded, listener)

    override fun setDataBindingVariables(binding: ViewDataBinding) {
        val root = binding.root
        // The three texts are the first children of the row's column: title, fix, additional fix.
        val column = (root as ViewGroup).getChildAt(0) as ViewGroup
        (column.getChildAt(0) as TextView).text = title
        val expandedVisibility = if (itemExpanded) View.VISIBLE else View.GONE
        (column.getChildAt(1) as TextView).apply {
            text = fixDirective
            visibility = expandedVisibility
        }
        (column.getChildAt(2) as TextView).apply {
            text = additionalDirective
            visibility = if (itemExpanded && additionalDirective != null) View.VISIBLE else View.GONE
        }
        root.findViewById<ImageView>(R.id.icon8).setImageResource(statusIcon)
        root.findViewById<Button>(R.id.paragraph_binding).apply {
            text = fixButtonText
            visibility = if (itemExpanded && fixButtonText != null) View.VISIBLE else View.GONE
            setOnClickListener(ActionClickListener(this@SignalModel, 11))
        }
    }
}
