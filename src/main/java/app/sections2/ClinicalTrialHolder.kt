/*
 * Holds the survey button, body text and title of an inflated clinical-trial section, found by id
 * in bindView; each field throws if read before that.
 */
package app.sections2

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.airbnb.epoxy.EpoxyHolder

/**
 * Clinical Trial holder.
 */
class ClinicalTrialHolder : EpoxyHolder() {
  lateinit var btnTakeSurvey: Button
  lateinit var content: TextView
  lateinit var title: TextView

  override fun bindView(itemView: View) {
    btnTakeSurvey = itemView.findViewById(R.id.btn_take_survey)
    content = itemView.findViewById(R.id.tv_clinical_trial_content)
    title = itemView.findViewById(R.id.tv_clinical_trial)
  }
}
