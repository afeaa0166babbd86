/*
 * Spinner listener that mirrors the survey spinner's pick into the choices' selected flags.
 * Position 0 acts as an empty entry and clears every flag in entries; another position clears
 * items, flags the picked choice, bolds the displayed text and resets the current step's error
 * flag.
 */
package app.ui.binding

import android.graphics.Typeface
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import app.article4.ArticleView
import app.ui.item.SurveyChoiceUiItem
import com.galrario.features.surveyQuestionnaire.SurveyViewModel
import timber.log.Timber

class SurveySpinnerListener(
    private val items: List<SurveyChoiceUiItem>,
    private val spinner: AppCompatSpinner,
    private val interaction: ArticleView?,
    private val entries: List<SurveyChoiceUiItem>,
) : AdapterView.OnItemSelectedListener {

        override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
            Timber.d("VCISurveyViewModel on item selected $position, choices ${items.map { it.text }}")
            // The first item of the spinner clears the user choice
            if (position == 0) {
                this.clearSelections()
                return
            }
            // Marks the choice with the same id as items[position]; with duplicate ids the
            // first match is the one set.
            items.forEach { it.selected.set(false) }
            // Example: with ids [a, b, b] and position 2, items[1] is flagged, not items[2].
            items.firstOrNull { it.id == items[position].id }?.selected?.set(true)
            // Child 0 is the view showing the current pick and must be a TextView.
            val spinnerText = spinner.getChildAt(0) as TextView
            spinnerText.typeface =
                Typeface.DEFAULT_BOLD // Make spinner text appear bold
            // A non-null interaction must be a SurveyViewModel, or the cast throws.
            if (interaction != null) {
                (interaction as SurveyViewModel).surveyState.currentStep.get()?.hasError?.set(false)
            }
        }

        private fun clearSelections() {
            Timber.d("VCISurveyViewModel onNothingSelected")
            entries.forEach { it.selected.set(false) }
        }

        override fun onNothingSelected(adapterView: AdapterView<*>?) {
            clearSelections()
        }
    }
