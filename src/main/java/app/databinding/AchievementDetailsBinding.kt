/*
 * Binds an AchievementItem and an AchievementViewModel to a completed-achievement card that embeds
 * an included rank layout. setVariable and onFieldChange only OR bits into mDirtyFlags and request
 * a rebind. executeBindings later takes and clears those bits under the lock and updates only the
 * view groups whose bits are set. Bit 1 is the item, 2 the included rank binding, 4 the view model
 * and 8 a full rebind that also applies text styles and click tracking. Presses on the three
 * tracked views come back through onItemClick, which reads the view model and starts its jobs.
 */
package app.databinding

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.achievement.ui.TierUiItem
import app.achievements.AchievementItem
import app.achievements.FetchFirstResultJob
import app.achievements.SyncResultsJob
import app.binding.component.ClickTracker
import app.binding.listeners.ClickListener
import app.binding.listeners.ItemClickCallback
import app.list.ActiveOutcome
import app.ui.TextAppearance
import app.ui.binding.ConnectionViewBindings
import app.ui.binding.ImageBindings
import com.galrario.features.achievements.details.AchievementViewModel
import kotlinx.coroutines.launch

/**
 * The superclass receives views picked by slot from the mapped array; slot 10 holds the included
 * rank layout's binding rather than a plain view.
 */
class AchievementDetailsBinding private constructor(
    bindingComponent: DataBindingComponent,
    root: View,
    bindings: Array<Any?>
) : ImageCardBinding(bindingComponent, root, bindings[2] as ImageView?, bindings[9] as Button?, bindings[5] as ImageView?, bindings[10] as RankBinding?, bindings[7] as TextView?, bindings[6] as TextView?, bindings[4] as TextView?, bindings[3] as TextView?, bindings[8] as TextView?), ItemClickCallback {
    /**
     * Starts with every bit set, but the init block calls invalidateAll, which replaces it with 8
     * before any binding runs.
     */
    var mDirtyFlags: Long = -1L
    val closeListener: ClickListener
    val doneListener: ClickListener
    val shareListener: ClickListener

    /**
     * mapBindings fills 11 slots from the inflated tree and uses sIncludes to create the rank
     * binding for slot 10.
     */
    constructor(bindingComponent: DataBindingComponent, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, null)
    )

    init {
        // executeBindings calls getAnalyticsAdapter on mBindingComponent, so a component supplying
        // ClickTracker must be present.
        this.ensureBindingComponentIsNotNull(ClickTracker::class.java)
        // With the views mapped, their binding tags are cleared; setRootTag then ties the root
        // view to this binding.
        this.leftIcon.setTag(null as Any?)
        this.actionView.setTag(null as Any?)
        this.rightIcon.setTag(null as Any?)
        this.setContainedBinding(container as RankBinding)
        (bindings[0] as LinearLayout).setTag(null as Any?)
        (bindings[1] as ConstraintLayout).setTag(null as Any?)
        titleText.setTag(null as Any?)
        subtitleText.setTag(null as Any?)
        detailText.setTag(null as Any?)
        (centerView as TextView).setTag(null as Any?)
        (valueView as TextView).setTag(null as Any?)
        this.setRootTag(root)
        // The numbers given to the listeners match the onItemClick cases: 1 close on leftIcon, 2
        // share on valueView, 3 done on actionView.
        closeListener = ClickListener(this, 1)
        shareListener = ClickListener(this, 2)
        doneListener = ClickListener(this, 3)
        this.invalidateAll()
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        var centerText: String?
        var imageWidth: Int
        var subtitle: String?
        var imageUrl: String?
        var showBadge: Boolean
        var badge: TierUiItem?
        var detailText: String?
        var imageHeight: Int
        var title: String?
        synchronized(this) {
            // Reading and clearing the flags together under the lock means a change that arrives
            // during this pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        // These defaults cover a null item: texts and image URL become null and the badge is
        // hidden. Image height and width are never set from the item, so loadImage always receives
        // 0 for both.
        imageWidth = 0
        subtitle = null
        imageUrl = null
        showBadge = false
        badge = null
        detailText = null
        centerText = null
        imageHeight = 0
        title = null
        val dataObject: AchievementItem? = this.item as AchievementItem?
        // 9L: the achievement item (1) or a full rebind (8)
        if (dirtyFlags and 9L != 0L && dataObject != null) {
            centerText = dataObject.achievementTitle
            subtitle = dataObject.completedSubtitle
            imageUrl = dataObject.imageUrl
            showBadge = dataObject.hasTier
            badge = dataObject.tier
            detailText = dataObject.completedDescription
            title = dataObject.completedTitle
        }
        // Styles and click tracking are applied only on a full rebind. Example: after
        // setVariable(41, item) the flags are 1, so 1 and 8 is 0 and this block is skipped, while
        // 1 and 9 is 1 and the content blocks run.
        if (dirtyFlags and 8L != 0L) {
            this.mBindingComponent.getAnalyticsAdapter().track(this.leftIcon, null, this.closeListener)
            ConnectionViewBindings.applyTextAppearance(this.actionView as Button, TextAppearance.ButtonNormal)
            this.mBindingComponent.getAnalyticsAdapter().track(this.actionView, null, this.doneListener)
            (container as RankBinding).setTextStyle(TextAppearance.Label1)
            (container as RankBinding).setHighlighted(true)
            ConnectionViewBindings.applyTextAppearance(this.titleText, TextAppearance.Paragraph)
            ConnectionViewBindings.applyTextAppearance(this.subtitleText, TextAppearance.Heading1)
            ConnectionViewBindings.applyTextAppearance(this.detailText, TextAppearance.Paragraph)
            ConnectionViewBindings.applyTextAppearance(this.centerView as TextView, TextAppearance.Heading1)
            ConnectionViewBindings.applyTextAppearance(this.valueView as TextView, TextAppearance.Link)
            this.mBindingComponent.getAnalyticsAdapter().track(this.valueView as TextView, null, this.shareListener)
        }
        // This also runs for a null item, so the views are reset to the defaults above instead of
        // keeping the previous item's values.
        if (dirtyFlags and 9L != 0L) {
            ImageBindings.loadImage(this.rightIcon, imageUrl, imageHeight, imageWidth)
            (container as RankBinding).setBadge(badge)
            (container as RankBinding).setShowBadge(showBadge)
            TextViewBindingAdapter.setText(this.titleText, title)
            TextViewBindingAdapter.setText(this.subtitleText, subtitle)
            TextViewBindingAdapter.setText(this.detailText, detailText)
            TextViewBindingAdapter.setText(this.centerView as TextView, centerText)
        }
        // The rank binding is flushed in the same pass, so the badge values just set on it appear
        // together with this card.
        ViewDataBinding.executeBindingsOn(container as RankBinding)
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if ((container as RankBinding).hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Only bit 8 is set, but both the 9L and 8L tests match it, and the rank binding is
     * invalidated too, so both redo every block.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8L
        }
        (container as RankBinding).invalidateAll()
        this.requestRebind()
    }

    /**
     * Local field 0 is the item registered in setVariable and 1 is the rank binding; each handler
     * marks the binding dirty only for fieldId 0.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeDataObjectTwo(obj as AchievementItem?, fieldId)
            1 -> return onChangeContainer(obj as RankBinding?, fieldId)
            else -> return false
        }
    }

    override fun onItemClick(sourceId: Int, view: View?) {
        when (sourceId) {
            1 -> {
                val vm1: AchievementViewModel? = this.model as AchievementViewModel?
                if (vm1 != null) {
                    vm1.trackEvent("Interaction", "Button Press", "Close", null)
                    // The results sync starts only if the state is not yet seen and the network is
                    // up. The first-result fetch starts whenever a view model is set.
                    if (!vm1.achievementsState.isSeen && vm1.isNetworkAvailable()) {
                        // Each job runs as its own coroutine in viewModelScope, so the fetch does
                        // not wait for the sync to finish.
                        vm1.viewModelScope.launch { SyncResultsJob(vm1).run() }
                    }
                    vm1.viewModelScope.launch { FetchFirstResultJob(vm1).run() }
                }
            }
            2 -> {
                val vm2: AchievementViewModel? = this.model as AchievementViewModel?
                if (vm2 != null) {
                    vm2.trackEvent("Interaction", "Button Press", "Share", null)
                    // Share only publishes ActiveOutcome on uiEvents for an observer to handle; no
                    // job is started.
                    vm2.uiEvents.setValue(ActiveOutcome.INSTANCE)
                }
            }
            3 -> {
                val vm: AchievementViewModel? = this.model as AchievementViewModel?
                if (vm != null) {
                    vm.trackEvent("Interaction", "Button Press", "Done", null)
                    // Done follows the same path as close and differs only in the event label.
                    if (!vm.achievementsState.isSeen && vm.isNetworkAvailable()) {
                        vm.viewModelScope.launch { SyncResultsJob(vm).run() }
                    }
                    vm.viewModelScope.launch { FetchFirstResultJob(vm).run() }
                }
            }
            else -> {
            }
        }
    }

    private fun onChangeDataObjectTwo(item: AchievementItem?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            return true
        }
        return false
    }

    private fun onChangeContainer(rank: RankBinding?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
            }
            return true
        }
        return false
    }

    override fun setLifecycleOwner(owner: LifecycleOwner?) {
        super.setLifecycleOwner(owner)
        (container as RankBinding).setLifecycleOwner(owner)
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            41 -> {
                val item: AchievementItem? = variable as AchievementItem?
                this.updateRegistration(0, item)
                this.item = item
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 1L
                }
                this.notifyPropertyChanged(41)
                super.requestRebind()
            }
            34 -> {
                // The view model is not observed and is read only when a press arrives; bit 4
                // matches no test in executeBindings.
                this.model = variable as AchievementViewModel?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 4L
                }
                this.notifyPropertyChanged(34)
                super.requestRebind()
            }
            else -> return false
        }
        // Unknown ids return false, telling the caller this layout has no such variable.
        return true
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts

        init {
            sIncludes = ViewDataBinding.IncludedLayouts(11)
            // The rank layout is included under slot 1, the ConstraintLayout, and its binding is
            // stored in slot 10.
            sIncludes.setIncludes(1, arrayOf("layout_rank"), intArrayOf(10), intArrayOf(R.layout.layout_rank))
        }
    }
}
