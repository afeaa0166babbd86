/*
 * Binds one survey choice item and its checkbox interaction to a card: the icon, the label, the
 * dimming and the click handling. setVariable and onFieldChange only set bits in dirtyFlags and
 * request a rebind. executeBindings later takes those bits and updates only the views whose bits
 * are set. The item is kept in actionView and the interaction in payload, which are both fields of
 * the base binding.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.adapters.TextViewBindingAdapter
import app.callbacks2.CheckboxInteraction
import app.chart.FeatureFlags
import app.signin.ActionClickListener
import app.ui.TextAppearance
import app.ui.binding.ConnectionViewBindings
import app.ui.binding.DrawableTarget
import app.ui.binding.SurveyViewBindings
import app.ui.item.SurveyChoiceUiItem
import app.util.ObservableBindings
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

class ChoiceItemBinding(
    root: View,
    iconView: ImageView,
    labelView: TextView,
    container: ConstraintLayout,
    actionView: Any?,
) : CardBaseBinding(root, iconView, labelView, container, actionView) {

    /**
     * Pending-change bits: 0x1 means the choice item or a change it reported, 0x2 the interaction,
     * and 0x4 a full invalidation, which passes every mask in executeBindings.
     */
    @JvmField
    var dirtyFlags = 0L

    private var observedChoice: SurveyChoiceUiItem? = null

    companion object {
        @JvmField
        val viewIdMap = SparseIntArray().apply {
            put(R.id.choice_item_binding_view, 3)
        }
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        // Takes the bits and clears them in one locked step, so a change reported while views are
        // being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }

        // Example: after setVariable(34) alone the bits are 0x2, and 0x2 and 5 is 0. So labelText
        // stays null, the icon and label block is skipped, and both keep their current values.
        val choiceUiItem = actionView as SurveyChoiceUiItem?
        val interaction = payload as CheckboxInteraction?

        val labelText = if ((dirtyFlags and 7) != 0L && (dirtyFlags and 5) != 0L && choiceUiItem != null) {
            choiceUiItem.text
        } else {
            null
        }

        if ((dirtyFlags and 5) != 0L) {
            val assentEntity = choiceUiItem!!.assetEntity
            // In demo mode the asset url is looked up as a drawable resource name in the app
            // package. Otherwise Glide fetches the url, with an error drawable and full disk
            // caching.
            if (FeatureFlags.demoMode) {
                val resId = iconView.context.resources.getIdentifier(
                    assentEntity?.url,
                    "drawable",
                    iconView.context.packageName
                )
                Glide.with(iconView.context)
                    .load(resId)
                    .centerInside()
                    .into(DrawableTarget(iconView as ImageView, 0))
            } else {
                Glide.with(iconView.context)
                    .asDrawable()
                    .load(assentEntity?.url)
                    .centerInside()
                    .error(R.drawable.ic_choice_item_binding_error)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(DrawableTarget(iconView as ImageView, 1))
            }
            TextViewBindingAdapter.setText(labelView as TextView, labelText)
        }

        // Runs for any of the three bits, so a new interaction also refreshes the dimming and
        // rebuilds the click listener, which captures both the interaction and the item.
        if ((dirtyFlags and 7) != 0L) {
            val view = container.findViewById<ImageView>(R.id.choice_item_binding_view)
            SurveyViewBindings.updateChoiceDimming(choiceUiItem!!, view, container as ConstraintLayout)
            // An observer is added only when a different item is bound. The identity check inside
            // the callback makes notifications from an item that has since been replaced do
            // nothing, so they cannot dim this card for the wrong choice.
            if (observedChoice !== choiceUiItem) {
                observedChoice = choiceUiItem
                ObservableBindings.observeField(choiceUiItem.selected) {
                    if (observedChoice === choiceUiItem) {
                        SurveyViewBindings.updateChoiceDimming(choiceUiItem, view, container as ConstraintLayout)
                    }
                }
            }
            container.setOnClickListener(ActionClickListener(interaction, choiceUiItem, 3))
        }

        if ((dirtyFlags and 4) != 0L) {
            ConnectionViewBindings.applyTextAppearance(labelView as TextView, TextAppearance.Heading3)
        }
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) {
        dirtyFlags != 0L
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4L
        }
        requestRebind()
    }

    /**
     * Slot 0 is the item registered in setVariable. Only property id 0 marks bit 1; anything else
     * is reported as not handled.
     */
    override fun onFieldChange(localFieldId: Int, localFieldObj: Any?, localFieldObjId: Int): Boolean {
        return when (localFieldId) {
            0 -> if (localFieldObjId == 0) {
                synchronized(this) { dirtyFlags = dirtyFlags or 0x1L }
                true
            } else false
            else -> false
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return when (variableId) {
            47 -> {
                val choiceItem = variable as SurveyChoiceUiItem?
                updateRegistration(0, choiceItem)
                actionView = choiceItem
                synchronized(this) { dirtyFlags = dirtyFlags or 0x1L }
                notifyPropertyChanged(47)
                requestRebind()
                true
            }
            34 -> {
                payload = variable as CheckboxInteraction?
                synchronized(this) { dirtyFlags = dirtyFlags or 0x2L }
                notifyPropertyChanged(34)
                requestRebind()
                true
            }
            else -> false
        }
    }
}
