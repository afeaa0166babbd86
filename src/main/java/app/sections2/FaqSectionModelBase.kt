/*
 * Stores the FAQ section's id and click callback, and on each bind restyles the title, body and
 * button and sets a new click listener built from this model and 16.
 */
package app.sections2

import app.callbacks2.EventCallback
import app.chart.data.ActionClickListener
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class FaqSectionModelBase : EpoxyModelWithHolder<FaqSectionHolder>() {

    var sectionId: String = ""

    var onSectionClickListener: EventCallback? = null

    override fun bind(holder: FaqSectionHolder) {
        holder.styleViews()
    }

    fun FaqSectionHolder.styleViews() {
        btnLearnMore.setOnClickListener(ActionClickListener(this@FaqSectionModelBase, 16))
        title.setTextAppearance(R.style.TextAppearance_Inspire_Heading2)
        content.setTextAppearance(R.style.TextAppearance_Inspire_Paragraph)
        btnLearnMore.setTextAppearance(R.style.TextAppearance_Inspire_ButtonSmall)
    }
}
