/*
 * Holds the user journey item's views: an update button, a title, a description, a step-progress
 * view and the content group, all found in bindView.
 */
package app.sections2

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.airbnb.epoxy.EpoxyHolder
import com.galrario.stepview.StepView

class UserJourneySectionHolder : EpoxyHolder() {

    lateinit var btnLearnMoreUpdate: Button
    lateinit var tvUserJourneyTitle: TextView
    lateinit var tvUserJourneyDescription: TextView
    lateinit var progressBar: StepView
    lateinit var contentGroup: ViewGroup

    /**
     * Every lateinit field throws on read until this runs; Epoxy calls it once per new holder,
     * right after inflating the item view.
     */
    override fun bindView(itemView: View) {
        btnLearnMoreUpdate = itemView.findViewById(R.id.btn_learn_more_update)
        tvUserJourneyTitle = itemView.findViewById(R.id.tv_user_journey_title)
        tvUserJourneyDescription = itemView.findViewById(R.id.tv_user_journey_description)
        progressBar = itemView.findViewById(R.id.progress_bar_user_journey)
        contentGroup = itemView.findViewById(R.id.grp_content_base)
    }
}
