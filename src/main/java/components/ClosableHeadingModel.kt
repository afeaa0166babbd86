package components

import android.view.View
import androidx.databinding.ViewDataBinding
import app.chart.data.ActionClickListener
import app.databinding.HeadingBindingBase
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.galrario.R

/**
 * Heading row of an agreement document. The close control shows only when closable, and a tap on
 * it goes to the listener through ActionClickListener action 10.
 */
class ClosableHeadingModel : DataBindingEpoxyModel() {

    var title: String = ""

    var closable: Boolean = true

    var listener: HeadingCloseListener? = null

    override fun getDefaultLayout(): Int = R.layout.list_item_closable_heading

    override fun setDataBindingVariables(binding: ViewDataBinding) {
        (binding as HeadingBindingBase).titleText.text = title
        val close = binding.root.findViewById<View>(R.id.profile_settings_binding)
        close.visibility = if (closable) View.VISIBLE else View.GONE
        close.setOnClickListener(ActionClickListener(this, 10))
    }
}
