package app.sections2

import app.callbacks2.EventCallback
import app.chart.data.ActionClickListener
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass(layout = R.layout.section_create_an_account)
abstract class CreateAnAccountSectionModel : EpoxyModelWithHolder<CreateAnAccountHolder>() {
  @EpoxyAttribute var onSectionClickListener: EventCallback? = null

  @EpoxyAttribute var sectionId: String = ""

  override fun bind(holder: CreateAnAccountHolder) {
    // The button gets a new listener on every bind, which passes the click to
    // onSectionClickListener; sectionId is not used here.
    holder.btnCreateAnAccount.setOnClickListener(ActionClickListener(this, 13))
    // Styles are reapplied on each bind, so a recycled view cannot keep another section's
    // appearance.
    holder.title.setTextAppearance(R.style.H3)
    holder.content.setTextAppearance(R.style.Body)
    holder.btnCreateAnAccount.setTextAppearance(R.style.ButtonText)
  }
}
