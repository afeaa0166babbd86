/*
 * Stores the find-a-doctor section's id and click callback; each bind restyles the title, body and
 * search button and attaches a new click listener made from this model and 17.
 */
package app.sections2

import app.callbacks2.EventCallback
import app.chart.data.ActionClickListener
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class FindADoctorSectionModelBase : EpoxyModelWithHolder<FindADoctorSectionHolder>() {

    var sectionId: String = ""

    var onSectionClickListener: EventCallback? = null

    override fun bind(holder: FindADoctorSectionHolder) {
        holder.styleViews()
    }

    fun FindADoctorSectionHolder.styleViews() {
        btnLearnMore.setOnClickListener(ActionClickListener(this@FindADoctorSectionModelBase, 17))
        title.setTextAppearance(R.style.TextAppearance_Inspire_Heading2)
        content.setTextAppearance(R.style.TextAppearance_Inspire_Paragraph)
        btnLearnMore.setTextAppearance(R.style.TextAppearance_Inspire_ButtonSmall)
    }
}
