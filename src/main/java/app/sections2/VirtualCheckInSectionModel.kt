package app.sections2

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import app.callbacks2.EventCallback
import app.chart.data.ActionClickListener
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import java.time.LocalDateTime

/**
 * Shared state and binding for the scheduled virtual check-in section; the button passes the
 * click on through ActionClickListener action 19.
 */
abstract class VirtualCheckInSectionModel : EpoxyModelWithHolder<VirtualCheckInSectionHolder>() {

    @set:JvmName("assignSectionId")
    var sectionId: String = ""

    var sectionClickListener: EventCallback? = null

    var startDate: LocalDateTime = LocalDateTime.MIN

    var endDate: LocalDateTime = LocalDateTime.MIN

    override fun bind(holder: VirtualCheckInSectionHolder) {
        holder.title.setText(R.string.virtual_check_in_lowercase)
        holder.description.setText(R.string.virtual_check_in_description)
        holder.button.setOnClickListener(ActionClickListener(this, 19))
    }
}

/**
 * The row's title, description and button, in the order the layout lists them.
 */
class VirtualCheckInSectionHolder : EpoxyHolder() {
    lateinit var title: TextView
    lateinit var description: TextView
    lateinit var button: Button

    override fun bindView(itemView: View) {
        val column = (itemView as ViewGroup).getChildAt(0) as ViewGroup
        title = column.getChildAt(0) as TextView
        description = column.getChildAt(1) as TextView
        button = column.getChildAt(2) as Button
    }
}
