package app.sections2

import android.content.Context
import app.callbacks2.EventCallback
import app.chart.data.ActionClickListener
import app.screen.InspireIntent
import com.airbnb.epoxy.EpoxyModelWithHolder

/**
 * Shared state and binding for the user journey section; the concrete model adds ids and the
 * holder. The learn-more button passes the click on through ActionClickListener action 18.
 */
abstract class UserJourneySectionModel(
    val context: Context,
    var onSectionClickListener: EventCallback?,
) : EpoxyModelWithHolder<UserJourneySectionHolder>() {

    @set:JvmName("assignSectionId")
    var sectionId: String = ""

    var userJourney: InspireIntent = InspireIntent.IWantToLearnAboutInspire

    var viewIsInProfile: Boolean = false

    override fun bind(holder: UserJourneySectionHolder) {
        holder.btnLearnMoreUpdate.setOnClickListener(ActionClickListener(this, 18))
    }
}
