/*
 * Binds a sleep card from three variables: FeatureCallbacks as item data, a FeelingSectionUiData
 * for the feeling section and a BadgeSectionUiData for the streak badge and progress. setVariable
 * stores each value and ORs in its own dirty bit (1, 2 and 4), with 8 meaning a full rebind.
 * executeBindings updates the feeling views when bit 2 or 8 is set and the badge views when bit 4
 * or 8 is set. Item data feeds no view and is read only in onItemClick. Nothing is registered for
 * observation, so new values appear only after setVariable is called again.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.binding.component.ClickTracker
import app.binding.listeners.ClickListener
import app.binding.listeners.ItemClickCallback
import app.ui.TextAppearance
import app.ui.binding.ConnectionViewBindings
import app.ui.binding.bindTextResource
import app.util.DateTimeUtils
import app.navigation.StartActivityNavigation
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.galrario.features.sleep.SleepViewModel
import sleep.BadgeSectionUiData
import sleep.FeatureCallbacks
import sleep.FeelingSectionUiData
import java.time.LocalDate

class SleepCardBinding private constructor(
    bindingComponent: DataBindingComponent,
    root: View,
    bindings: Array<Any?>
) : ItemCardBinding(bindingComponent, root, bindings[3] as AppCompatButton?, bindings[6] as ImageView?, bindings[2] as ImageView?, bindings[9] as LinearProgressIndicator?, bindings[4] as TextView?, bindings[5] as TextView?, bindings[1] as TextView?, bindings[7] as TextView?, bindings[8] as TextView?), ItemClickCallback {
    var mDirtyFlags: Long = -1L
    val logSleepListener: ClickListener
    val removeSleepListener: ClickListener

    constructor(bindingComponent: DataBindingComponent, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds)
    )

    init {
        // Slots 10 to 14 are read here but not kept.
        val view1: View? = bindings[13] as View?
        val view2: View? = bindings[12] as View?
        val constraintLayout1: ConstraintLayout? = bindings[11] as ConstraintLayout?
        val constraintLayout2: ConstraintLayout? = bindings[10] as ConstraintLayout?
        val view3: View? = bindings[14] as View?
        this.ensureBindingComponentIsNotNull(ClickTracker::class.java)
        (actionButton).setTag(null as Any?)
        imageView.setTag(null as Any?)
        // The !! throws if rootLayout is missing; the same view is later bound as an ImageView
        // showing the feeling image.
        rootLayout!!.setTag(null as Any?)
        (bindings[0] as ConstraintLayout).setTag(null as Any?)
        (progressBar as LinearProgressIndicator).setTag(null as Any?)
        titleView.setTag(null as Any?)
        subtitleView.setTag(null as Any?)
        valueView.setTag(null as Any?)
        (divider).setTag(null as Any?)
        (footerView as TextView).setTag(null as Any?)
        this.setRootTag(root)
        // The numbers match the onItemClick cases: 1 is actionButton for logging sleep and 2 is
        // imageView, which hands the badge data on.
        logSleepListener = ClickListener(this, 1)
        removeSleepListener = ClickListener(this, 2)
        this.invalidateAll()
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        var actionButtonTextRes: Int
        var imageViewRes: Int
        var descriptionRes: Int
        var feelingRes: Int
        var badgeImageRes: Int
        var progress: Int
        var subtitleRes: Int
        var footer: String?
        var footerLabel: String?
        var progressVisible: Boolean
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val valueData: FeelingSectionUiData? = this.valueData as FeelingSectionUiData?
        val extraData: BadgeSectionUiData? = this.extraData as BadgeSectionUiData?
        actionButtonTextRes = 0
        imageViewRes = 0
        descriptionRes = 0
        feelingRes = 0
        // 10L: value data (2) or a full rebind (8)
        if (dirtyFlags and 10L != 0L && valueData != null) {
            actionButtonTextRes = valueData.buttonTextId
            imageViewRes = valueData.imageFeelingResourceId
            descriptionRes = valueData.descriptionResourceId
            feelingRes = valueData.descriptionFeelingResourceId
        }
        badgeImageRes = 0
        progress = 0
        subtitleRes = 0
        footer = null
        footerLabel = null
        progressVisible = false
        // 12L: extra data (4) or a full rebind (8)
        if (dirtyFlags and 12L != 0L) {
            var progressCount = 0
            var hideProgress = false
            if (extraData != null) {
                footer = extraData.progressStreakCount
                // The label shows percentageToNextBadge and the bar shows completedPercentage.
                // Example: values 40 and 60 give a label formatted with 40 and setProgress(60).
                progressCount = extraData.percentageToNextBadge
                badgeImageRes = extraData.imageStreakResourceId
                subtitleRes = extraData.descriptionStreakResourceId
                hideProgress = extraData.isStreakCompleted
                progress = extraData.completedPercentage
            }
            // The label is formatted with the divider view's resources.
            footerLabel = (divider).getResources().getString(R.string.sleep_card_binding_footer_label, progressCount)
            // A completed streak hides the bar, the divider label and the footer together.
            progressVisible = !hideProgress
        }
        if (dirtyFlags and 8L != 0L) {
            // Styles and click tracking are applied only on a full rebind, not when data changes.
            ConnectionViewBindings.applyTextAppearance(this.actionButton, TextAppearance.ButtonSmall)
            this.mBindingComponent.getAnalyticsAdapter().track(this.actionButton, null, this.logSleepListener)
            this.mBindingComponent.getAnalyticsAdapter().track(this.imageView, null, this.removeSleepListener)
            ConnectionViewBindings.applyTextAppearance(this.titleView, TextAppearance.ParagraphSmall)
            ConnectionViewBindings.applyTextAppearance(this.subtitleView, TextAppearance.Heading3)
            ConnectionViewBindings.applyTextAppearance(this.valueView, TextAppearance.Heading3)
            ConnectionViewBindings.applyTextAppearance(this.divider as TextView, TextAppearance.ParagraphSmall)
            ConnectionViewBindings.applyTextAppearance(this.footerView as TextView, TextAppearance.Heading3)
        }
        // Example: setVariable(28, data) leaves bits of 2, so 2 and 10 is non-zero and the feeling
        // views update, while 2 and 12 is 0 and the badge views keep their values.
        if (dirtyFlags and 10L != 0L) {
            bindTextResource(this.actionButton, actionButtonTextRes)
            ConnectionViewBindings.setImageResourceId(this.rootLayout as ImageView, imageViewRes)
            bindTextResource(this.titleView, descriptionRes)
            bindTextResource(this.valueView, feelingRes)
        }
        if (dirtyFlags and 12L != 0L) {
            ConnectionViewBindings.setImageResourceId(this.imageView, badgeImageRes)
            (this.progressBar as LinearProgressIndicator).setProgress(progress)
            ConnectionViewBindings.setVisibleOrGone(this.progressBar as View, progressVisible)
            ConnectionViewBindings.setTextFromResource(this.subtitleView, subtitleRes)
            TextViewBindingAdapter.setText(this.divider as TextView, footerLabel)
            ConnectionViewBindings.setVisibleOrGone(this.divider, progressVisible)
            TextViewBindingAdapter.setText(this.footerView as TextView, footer)
            ConnectionViewBindings.setVisibleOrGone(this.footerView as View, progressVisible)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8L
        }
        this.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        // No fields are registered, so no field change can mark this binding dirty.
        return false
    }

    override fun onItemClick(sourceId: Int, view: View?) {
        when (sourceId) {
            1 -> {
                val dataCallbacks: FeatureCallbacks? = this.itemData as FeatureCallbacks?
                if (dataCallbacks != null) {
                    // The callbacks are used as a SleepViewModel. The press is dropped when there
                    // is no current upload or next date, or when daysSince of that next date
                    // exceeds 5.
                    val model = dataCallbacks as SleepViewModel
                    val selectedDate = model.currentUpload
                    if (selectedDate != null) {
                        val nextDate: LocalDate? = selectedDate.nextDate
                        // logging is only offered up to five days back
                        if (nextDate != null && DateTimeUtils.daysSince(nextDate) <= 5L) {
                            model.trackEvent("Interaction", "Button Press", "Log Sleep", null)
                            // The destination date is parsed from currentUpload's id in ISO
                            // yyyy-MM-dd form, not taken from nextDate.
                            val date: LocalDate = LocalDate.parse(model.currentUpload?.id)
                            model.navigate(StartActivityNavigation(date, null as String?))
                        }
                    }
                }
            }
            2 -> {
                val dataCallbacks: FeatureCallbacks? = this.itemData as FeatureCallbacks?
                // The badge data is passed to the view model, which takes it non-null.
                val extraData: BadgeSectionUiData? = this.extraData as BadgeSectionUiData?
                if (dataCallbacks != null && extraData != null) {
                    (dataCallbacks as SleepViewModel).onError(extraData)
                }
            }
            else -> {
            }
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            34 -> {
                // Bit 1 marks item data, but executeBindings tests only bits 2, 4 and 8, so this
                // change updates no view.
                this.itemData = variable as FeatureCallbacks?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 1L
                }
                this.notifyPropertyChanged(34)
                super.requestRebind()
            }
            28 -> {
                // Bit 2 rebinds only the feeling section on the next pass.
                this.valueData = variable as FeelingSectionUiData?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 2L
                }
                this.notifyPropertyChanged(28)
                super.requestRebind()
            }
            7 -> {
                // Bit 4 rebinds only the badge, progress and footer views on the next pass.
                this.extraData = variable as BadgeSectionUiData?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 4L
                }
                this.notifyPropertyChanged(7)
                super.requestRebind()
            }
            else -> return false
        }
        return true
    }

    companion object {
        val sViewsWithIds: SparseIntArray

        init {
            sViewsWithIds = SparseIntArray()
            // These ids have no bound expressions; their views land in slots 10 to 14.
            sViewsWithIds.put(R.id.sleep_card_binding_4, 10)
            sViewsWithIds.put(R.id.sleep_card_binding_3, 11)
            sViewsWithIds.put(R.id.sleep_card_binding_2, 12)
            sViewsWithIds.put(R.id.sleep_card_binding, 13)
            sViewsWithIds.put(R.id.ralla_rex_status_binding, 14)
        }
    }
}
