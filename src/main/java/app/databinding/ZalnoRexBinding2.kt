/*
 * Binds a consent screen driven by a MenuItem2. The item's title, subtitle and icon fill the texts
 * and logo, and its enabled flag chooses between accept and decline buttons or an okay button and
 * close icon. setConsentItem registers the item as observable slot 0, so its change notifications
 * set bit 0x1 and trigger a rebind. setViewModel only stores the view model for onItemClick to
 * use. Clicks on the four views return through ClickListener ids into onItemClick, which runs the
 * item's route action in the background, opens a decline dialog, or records acceptance.
 */
package app.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.ImageViewBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import app.agreement.ConsentTask
import app.binding.component.ClickTracker
import app.binding.listeners.ClickListener
import app.binding.listeners.ItemClickCallback
import app.list.MessageDialogUiModel
import app.menu.CancelZalnoRexAction
import app.menu.DeclineZalnoRexAction
import app.menu.MenuItem2
import app.di.DeferredActionRunnable
import app.ui.binding.ConnectionViewBindings
import app.ui.TextAppearance
import com.lanletix.tooltipdialog.BR
import com.galrario.R
import com.galrario.features.base.BaseViewModel
import com.galrario.features.zalnoRex.ZalnoRexViewModel

class ZalnoRexBinding2 private constructor(
        bindingComponent: DataBindingComponent, root: View, bindings: Array<Any?>)
    : ZalnoRexBinding(bindingComponent, root
        , bindings[5] as Button?
        , bindings[7] as Button?
        , bindings[1] as ImageView?
        , bindings[6] as Button?
        , bindings[2] as ImageView?
        , bindings[4] as TextView?
        , bindings[3] as TextView?
), ItemClickCallback {
    /**
     * Bits: 0x1 consent item, 0x2 view model, 0x4 everything. 0x2 is not tested in executeBindings
     * because the view model is read only on click.
     */
    var mDirtyFlags: Long = -1
    /**
     * Click ids: close 1 (icon), accept 2 (acceptButton), decline 3 (declineButton), okay 4
     * (moreButton).
     */
    val okayCallback: ClickListener
    val acceptCallback: ClickListener
    val closeCallback: ClickListener
    val declineCallback: ClickListener

    /**
     * Builds a view array of nine slots. Slot 8 is filled through sViewsWithIds.
     */
    constructor(bindingComponent: DataBindingComponent, root: View)
        : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds))

    init {
        ensureBindingComponentIsNotNull(ClickTracker::class.java)
        acceptButton.setTag(null)
        moreButton.setTag(null)
        icon.setTag(null)
        declineButton.setTag(null)
        logo.setTag(null)
        (bindings[0] as ScrollView).setTag(null)
        bodyText.setTag(null)
        titleText.setTag(null)
        setRootTag(root)
        okayCallback = ClickListener(this, 4)
        acceptCallback = ClickListener(this, 2)
        closeCallback = ClickListener(this, 1)
        declineCallback = ClickListener(this, 3)
        invalidateAll()
    }

    /**
     * Id 41 is the consent item and id 34 is the view model. Other ids return false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        when (variableId) {
            41 -> {
                setConsentItem(variable as MenuItem2?)
            }
            34 -> {
                setViewModel(variable as ZalnoRexViewModel?)
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }
    override fun setViewModel(ViewModel: ZalnoRexViewModel?) {
        mViewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(34)
        super.requestRebind()
    }
    override fun setConsentItem(ConsentItem: MenuItem2?) {
        // Registration comes before the store. It moves the slot-0 listener from any previous item
        // to this one, and a null value unregisters it.
        updateRegistration(0, ConsentItem)
        mConsentItem = ConsentItem
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(41)
        super.requestRebind()
    }
    public override fun invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L
        }
        requestRebind();
    }
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeConsentItem(`object` as MenuItem2?, fieldId)
        }
        return false
    }
    private fun onChangeConsentItem(ConsentItem: MenuItem2?, fieldId: Int): Boolean {
        // Only a whole-object notification (BR._all) marks the item dirty. Other field ids return
        // false and leave the views unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }
    override fun executeBindings(): Unit {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var consentItemEnabled: Boolean = false
        var consentItemIcon: Drawable? = null
        var consentItemSubtitle: String? = null
        var consentItemNotEnabled: Boolean = false
        var consentItemTitle: String? = null
        val consentItem = mConsentItem
        // Example: a null consent item leaves enabled false, so notEnabled is true. moreButton and
        // icon show, accept and decline are gone, and the logo and both texts are cleared.
        if ((dirtyFlags and 0x5L) != 0L) {
                if (consentItem != null) {
                    // read consentItem.title
                    consentItemTitle = consentItem.title
                    // read consentItem.subtitle
                    consentItemSubtitle = consentItem.subtitle
                    // read consentItem.enabled
                    consentItemEnabled = consentItem.enabled
                    // read consentItem.icon
                    consentItemIcon = consentItem.icon
                }

                consentItemNotEnabled = !consentItemEnabled
        }
        // On full invalidation, moreButton and icon are tracked with the labels "Okay" and
        // "Close", while accept and decline pass null.
        if ((dirtyFlags and 0x4L) != 0L) {
            ConnectionViewBindings.applyTextAppearance(this.acceptButton, TextAppearance.ButtonNormal)
            this.mBindingComponent.getAnalyticsAdapter().track(this.acceptButton, null, acceptCallback)
            ConnectionViewBindings.applyTextAppearance(this.moreButton, TextAppearance.ButtonNormal)
            this.mBindingComponent.getAnalyticsAdapter().track(this.moreButton, "Okay", okayCallback)
            this.mBindingComponent.getAnalyticsAdapter().track(this.icon, "Close", closeCallback)
            ConnectionViewBindings.applyTextAppearance(this.declineButton, TextAppearance.Link)
            this.mBindingComponent.getAnalyticsAdapter().track(this.declineButton, null, declineCallback)
            ConnectionViewBindings.applyTextAppearance(this.bodyText, TextAppearance.Paragraph)
            ConnectionViewBindings.applyTextAppearance(this.titleText, TextAppearance.Heading1)
        }
        if ((dirtyFlags and 0x5L) != 0L) {
            ConnectionViewBindings.setVisibleOrGone(this.acceptButton, consentItemEnabled)
            ConnectionViewBindings.setVisibleOrGone(this.moreButton, consentItemNotEnabled)
            ConnectionViewBindings.setVisibleOrGone(this.icon, consentItemNotEnabled)
            ConnectionViewBindings.setVisibleOrGone(this.declineButton, consentItemEnabled)
            ImageViewBindingAdapter.setImageDrawable(this.logo, consentItemIcon)
            TextViewBindingAdapter.setText(this.bodyText, consentItemSubtitle)
            TextViewBindingAdapter.setText(this.titleText, consentItemTitle)
        }
    }
    /**
     * Ids 1 (close) and 4 (okay) run the same route action and need both the view model and the
     * consent item. Ids 3 and 2 need only the view model.
     */
    override fun onItemClick(item: Int, view1: View): Unit {
        when (item) {
            1 -> {
                val viewModel: BaseViewModel? = mViewModel
                val consentItem = mConsentItem
                if (viewModel != null && consentItem != null) {
                    val id = consentItem.route
                    // The action runs on the background executor with the item's route and the
                    // fixed argument 9, so the click handler does not wait for it.
                    viewModel.executors().background.execute(DeferredActionRunnable(viewModel, id, 9))
                }
            }
            4 -> {
                val viewModel: BaseViewModel? = mViewModel
                val consentItem = mConsentItem
                if (viewModel != null && consentItem != null) {
                    val id = consentItem.route
                    viewModel.executors().background.execute(DeferredActionRunnable(viewModel, id, 9))
                }
            }
            3 -> {
                val viewModel = mViewModel
                if (viewModel != null) {
                    viewModel.trackEvent("Interaction", "Button Press", "Decline", null)
                    viewModel.trackScreen("Alert - Decline sharing consent", "sharing_consent")
                    // Builds the confirmation dialog from four string resources and two actions
                    // that wrap the view model. Setting it on dialogEvents hands it to whatever
                    // observes that value.
                    val dialog = MessageDialogUiModel(
                            viewModel.stringProvider().getString(R.string.zalno_rex_binding2_3),
                            viewModel.stringProvider().getString(R.string.zalno_rex_binding2_2),
                            viewModel.stringProvider().getString(R.string.delayed_dialog_coroutine_negative_text),
                            CancelZalnoRexAction(viewModel),
                            viewModel.stringProvider().getString(R.string.zalno_rex_binding2),
                            DeclineZalnoRexAction(viewModel))
                    viewModel.dialogEvents.setValue(dialog)
                }
            }
            2 -> {
                val viewModel = mViewModel
                if (viewModel != null) {
                    viewModel.trackEvent("Interaction", "Button Press", "Accept", null)
                    // The first queued item is removed before the consent task is submitted.
                    // removeFirstOrNull does nothing on an empty list.
                    viewModel.zalnoRexItems.removeFirstOrNull()
                    viewModel.executors().background.execute(ConsentTask(1, viewModel, false))
                }
            }
        }
    }
    companion object {
        /**
         * Shared by all instances. It maps R.id.icon to slot 8, the last slot of the array built
         * by the secondary constructor.
         */
        @JvmField val sViewsWithIds: SparseIntArray = SparseIntArray()
        init {
                sViewsWithIds.put(R.id.icon, 8)
        }
    }
}
