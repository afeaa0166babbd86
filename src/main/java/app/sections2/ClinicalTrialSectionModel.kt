/*
 * Binds the clinical-trial section from string resources read through the constructor's context:
 * the body text depends on a feature flag, the title is fixed, and the survey button gets a
 * listener built from this model.
 */
package app.sections2

import android.content.Context
import app.callbacks2.EventCallback
import app.chart.Config
import app.chart.data.ActionClickListener
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass(layout = R.layout.section_clinical_trial2)
abstract class ClinicalTrialSectionModel(val context: Context) :
  EpoxyModelWithHolder<ClinicalTrialHolder>() {

  @EpoxyAttribute var label: String = ""
  @EpoxyAttribute lateinit var onSurveyClickListener: EventCallback

  override fun bind(holder: ClinicalTrialHolder) {
    // The flag is read at every bind, so when demoMode changes, the next rebind shows the demo
    // card text or the usual trial text accordingly.
    if (Config.FeatureFlags.demoMode) {
      holder.content.text = context.getString(R.string.demo_clinical_trial_card)
    } else {
      holder.content.text = context.getString(R.string.clinical_trial_text2)
    }
    holder.title.text = context.getString(R.string.clinical_trial_title)
    // The button gets a new listener on every bind (action 15, the Epworth survey section's
    // click); label and onSurveyClickListener are not used.
    holder.btnTakeSurvey.setOnClickListener(ActionClickListener(this, 15))
    holder.title.setTextAppearance(R.style.H3)
    holder.content.setTextAppearance(R.style.Body)
    holder.btnTakeSurvey.setTextAppearance(R.style.ButtonText)
  }
}
