/*
 * Binds one row of a doctor search list. A FindADoctorDataUiItem supplies text, an avatar URL and
 * eight ObservableBoolean flags that drive button visibility, call and email icons and a progress
 * bar, while seven click listeners route taps to a FindADoctorViewModel. Setting a variable, or a
 * change in one observed flag, ORs a bit into mDirtyFlags and requests a rebind. executeBindings
 * snapshots and clears the bits, reads only the values whose bits are set, then applies them to
 * views. onItemClick reads pvm and item when the tap arrives rather than using values from the
 * last binding.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.R
import app.binding.component.ClickTracker
import app.binding.listeners.ClickListener
import app.binding.listeners.ItemClickCallback
import app.chart.FeatureFlags
import app.doctoraction.ContactAction
import app.list.SingleButtonDialogUiModel
import app.navigation.NavigationAction
import app.navigation.NavigationAction2
import app.ui.binding.ConnectionViewBindings
import app.ui.TextAppearance
import app.contract.FindADoctorDataUiItem
import app.contract.NoOpLambda
import app.contract.ServiceContract
import com.galrario.features.base.BaseViewModel
import com.galrario.features.findDoctor.FindADoctorViewModel

class FindADoctorItemBinding : ItemBindingBase, ItemClickCallback {

    /**
     * mapBindings fills a 22-slot array. Slots 0–16 are the bound views handed to the superclass,
     * and 17–21 are the id-only views listed in sViewsWithIds.
     */
    constructor(component: DataBindingComponent, view: View) : this(component, view,
            ViewDataBinding.mapBindings(component, view, 22,
                    null, sViewsWithIds))

    @JvmField
    var mDirtyFlags: Long = -1

    /**
     * Each listener carries the source id passed back to onItemClick. executeBindings pairs them
     * with views: 254 add, 255 container, 258 remove, 259 info, 260 email, 261 call, 263 photo.
     */
    @JvmField
    val mCallback260: ClickListener
    @JvmField
    val mCallback255: ClickListener
    @JvmField
    val mCallback259: ClickListener
    @JvmField
    val mCallback263: ClickListener
    @JvmField
    val mCallback258: ClickListener
    @JvmField
    val mCallback261: ClickListener
    @JvmField
    val mCallback254: ClickListener

    private constructor(
        component: DataBindingComponent,
        view: View,
        bindings: Array<Any?>
    ): super(component, view, bindings[10] as ImageView,
            bindings[13] as ImageView,
            bindings[15] as ImageView,
            bindings[11] as ImageView,
            bindings[14] as ImageView,
            bindings[16] as ImageView,
            bindings[0] as ConstraintLayout,
            bindings[3] as ImageView,
            bindings[1] as ImageView,
            bindings[2] as ImageView,
            bindings[12] as ProgressBar,
            bindings[9] as TextView,
            bindings[8] as TextView,
            bindings[7] as TextView,
            bindings[5] as TextView,
            bindings[4] as TextView,
            bindings[6] as TextView
        )
    {
        // ensure binding component was set
        ensureBindingComponentIsNotNull(ClickTracker::class.java)
        // Clears the layout's binding tags on the bound views, and setRootTag then ties the root
        // view to this binding.
        this.addButton.setTag(null)
        this.infoButton.setTag(null)
        this.callButton.setTag(null)
        this.removeButton.setTag(null)
        this.emailButton.setTag(null)
        this.photoImage.setTag(null)
        this.itemContainer.setTag(null)
        this.favoriteIcon.setTag(null)
        this.avatarImage.setTag(null)
        this.avatarPlaceholder.setTag(null)
        this.progressBar.setTag(null)
        this.clinicianDetailsText.setTag(null)
        this.certificationText.setTag(null)
        this.nameText.setTag(null)
        this.secondaryText.setTag(null)
        this.specialCredentialsText.setTag(null)
        this.footerText.setTag(null)
        setRootTag(view)
        // listeners
        mCallback260 = ClickListener(this, 5)
        mCallback255 = ClickListener(this, 1)
        mCallback259 = ClickListener(this, 4)
        mCallback263 = ClickListener(this, 7)
        mCallback258 = ClickListener(this, 3)
        mCallback261 = ClickListener(this, 6)
        mCallback254 = ClickListener(this, 2)
        // Marks everything dirty so the first executeBindings fills every view and attaches the
        // click listeners.
        invalidateAll()
    }

    /**
     * Dispatches a click by source id. Ids 1, 2, 3, 4 and 7 forward even a null item to the view
     * model; ids 5 and 6 do nothing unless both pvm and item are present.
     */
    override fun onItemClick(sourceId: Int, view: View) {
        // Source ids map to views as 1 container, 2 add, 3 remove, 4 info, 5 email, 6 call, 7
        // photo. Ids 1, 4 and 7 all open details.
        when(sourceId) {
            1 -> {
                val pvm = this.pvm
                val item = this.item
                // The cast to FindADoctorViewModel throws ClassCastException if pvm is another
                // ServiceContract.
                if (pvm != null) {
                    (pvm as FindADoctorViewModel).onContactAction(item, ContactAction.ViewDetails)
                }
            }
            2 -> {
                val pvm = this.pvm
                val item = this.item
                if (pvm != null) {
                    (pvm as FindADoctorViewModel).onContactAction(item, ContactAction.Add)
                }
            }
            3 -> {
                val pvm = this.pvm
                val item = this.item
                if (pvm != null) {
                    (pvm as FindADoctorViewModel).onContactAction(item, ContactAction.Remove)
                }
            }
            5 -> {
                val pvm = this.pvm
                val it = this.item
                if (pvm != null && it != null) {
                    // The disabled state is read from the item's ObservableBoolean at tap time. A
                    // null flag or a true value makes the tap do nothing.
                    val emailDisabled = it.shouldSendAnEmailBeDisabled
                    if (emailDisabled != null) {
                        val isEmailDisabled = emailDisabled.get()
                        // pvm is cast to FindADoctorViewModel, then used as a BaseViewModel for
                        // dialogEvents, resourceProvider, logEvent and navigate.
                        val model: BaseViewModel = pvm as FindADoctorViewModel
                        val emailAddress = it.clinicEmail
                        // When email is disabled, neither a dialog nor navigation happens, and no
                        // feedback is given from here.
                        if (!isEmailDisabled) {
                            // demo mode shows a dialog instead of contacting the doctor
                            if (FeatureFlags.demoMode) {
                                // The dialog is posted by assigning dialogEvents.value. The email
                                // dialog uses NoOpLambda.secondary as its click action.
                                model.dialogEvents.value = SingleButtonDialogUiModel(
                                        title = model.resourceProvider.getString(R.string.find_a_doctor_item_binding_message),
                                        message = model.resourceProvider.getString(R.string.find_a_doctor_item_binding_title),
                                        button = model.resourceProvider.getString(R.string.connection_task_button),
                                        onClick = NoOpLambda.secondary
                                )
                            } else if (!isEmailDisabled) {
                                // Outside demo mode the press is logged before navigating with the
                                // clinic email.
                                model.logEvent("Interaction", "Button Press", "Email", null)
                                model.navigate(NavigationAction2(emailAddress, 7))
                            }
                        }
                    }
                }
            }
            6 -> {
                val pvm = this.pvm
                val it = this.item
                if (pvm != null && it != null) {
                    // Follows the same flow as the email case, but keyed on the call flag and the
                    // clinic phone number. Its demo dialog uses NoOpLambda.primary instead of
                    // secondary.
                    val phoneDisabled = it.shouldMakeACallBeDisabled
                    if (phoneDisabled != null) {
                        val isPhoneDisabled = phoneDisabled.get()
                        val model: BaseViewModel = pvm as FindADoctorViewModel
                        val phoneNumber = it.clinicPhoneNumber
                        if (!isPhoneDisabled) {
                            // demo mode shows a dialog instead of contacting the doctor
                            if (FeatureFlags.demoMode) {
                                model.dialogEvents.value = SingleButtonDialogUiModel(
                                        title = model.resourceProvider.getString(R.string.find_a_doctor_item_binding_message),
                                        message = model.resourceProvider.getString(R.string.find_a_doctor_item_binding_title),
                                        button = model.resourceProvider.getString(R.string.connection_task_button),
                                        onClick = NoOpLambda.primary
                                )
                            } else if (!isPhoneDisabled) {
                                model.logEvent("Interaction", "Button Press", "Call", null)
                                model.navigate(NavigationAction2(phoneNumber, 3))
                            }
                        }
                    }
                }
            }
            4, 7 -> {
                val pvm = this.pvm
                val item = this.item
                if (pvm != null) {
                    (pvm as FindADoctorViewModel).onContactAction(item, ContactAction.ViewDetails)
                }
            }
        }
    }

    public override fun executeBindings() {
        // Snapshots and clears under the lock so that changes arriving during this pass set fresh
        // bits and request another rebind instead of being lost.
        val pDirtyFlags: Long
        synchronized(this) {
            pDirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        // item is read once, so every block in this pass sees the same object.
        val item = this.item
        // These are the defaults when item or a flag is null: every flag reads false. So
        // setVisibleOrGone gets false for the add, info and remove buttons, the favorite icon, the
        // avatar and the progress bar, and true only for the placeholder; the call and email
        // buttons get their enabled drawables.
        var rFavoriteEnabled: Boolean = false
        var rConfirmed: Boolean = false
        var rNotConfirmed: Boolean = false
        var rEmailDisabled: Boolean = false
        var rPhoneDisabled: Boolean = false
        var rBusy: Boolean = false
        var rDimmed: Boolean = false
        var rIsMale: Boolean = false
        var rDoctorAvatar: String? = null
        var rClinicianDetails: Array<String>? = null
        var rCertification: Array<String>? = null
        var rRemoveEnabled: Boolean = false
        var rSpecialCredentials: Array<String>? = null
        var rFormattedName: String? = null

        // 3327 is 0xCFF, covering the eight flag bits plus item (0x400) and full invalidate
        // (0x800). 0x100 and 0x200 lie outside it, so setting pvm or variable 19 alone reads and
        // redraws nothing.
        if ((pDirtyFlags and 3327L) != 0L) {

            // Each sub-mask is 0xC00 plus one flag bit; for example, 3073 = 0x800|0x400|0x1. The
            // value is re-read only on a full invalidate, a new item, or a change to that one
            // flag.
            if ((pDirtyFlags and 3073L) != 0L) {

                    // read item.favoriteEnabled
                    val favoriteEnabled: ObservableBoolean? = item?.shouldShowPartOfMyCareTeam
                    // Registers the flag as local field 0 so its changes reach
                    // onChangeItemFavoriteEnabled. A null item passes null and drops the old
                    // registration. The later blocks do the same for fields 1–7.
                    updateRegistration(0, favoriteEnabled)

                if (favoriteEnabled != null) {
                    rFavoriteEnabled = favoriteEnabled.get()
                }
            }
            if ((pDirtyFlags and 3074L) != 0L) {

                    // read item.removeEnabled
                    val removeEnabled: ObservableBoolean? = item?.favButtonLoadingVisibility
                    updateRegistration(1, removeEnabled)

                if (removeEnabled != null) {
                    rRemoveEnabled = removeEnabled.get()
                }
            }
            // 3072 = 0xC00. These plain fields are not observed, so they refresh only when item is
            // replaced or everything is invalidated; changing them on the same item object does
            // not redraw.
            if ((pDirtyFlags and 3072L) != 0L) {

                    if (item != null) {
                        rSpecialCredentials = item.doctorNameFormatted
                        rFormattedName = item.clinicName
                        rCertification = item.clinicAddressFormatted
                        rClinicianDetails = item.cityStateFormatted
                        rDoctorAvatar = item.iconUrl
                    }
            }
            if ((pDirtyFlags and 3076L) != 0L) {

                    // read item.isMale
                    val isMale: ObservableBoolean? = item?.addFavouriteDoctorVisibility
                    updateRegistration(2, isMale)

                if (isMale != null) {
                    rIsMale = isMale.get()
                }
            }
            // Example: the item's shouldShowDoctorIcon is set to true, so onChangeItemConfirmed
            // sets 0x8. Here 3327&0x8 and 3080&0x8 are nonzero, so the flag reads true and
            // rNotConfirmed false, while blocks such as 3072 (0xC00) are skipped.
            if ((pDirtyFlags and 3080L) != 0L) {

                    // read item.confirmed
                    val confirmed: ObservableBoolean? = item?.shouldShowDoctorIcon
                    updateRegistration(3, confirmed)

                if (confirmed != null) {
                    rConfirmed = confirmed.get()
                }
                // Computed even when confirmed is null, so a missing flag leaves rNotConfirmed
                // true.
                rNotConfirmed = !rConfirmed
            }
            if ((pDirtyFlags and 3088L) != 0L) {

                    // read item.dimmed
                    val dimmed: ObservableBoolean? = item?.canShareWith
                    updateRegistration(4, dimmed)

                if (dimmed != null) {
                    rDimmed = dimmed.get()
                }
            }
            if ((pDirtyFlags and 3104L) != 0L) {

                    // read item.emailDisabled
                    val emailDisabled: ObservableBoolean? = item?.shouldSendAnEmailBeDisabled
                    updateRegistration(5, emailDisabled)

                if (emailDisabled != null) {
                    rEmailDisabled = emailDisabled.get()
                }
            }
            if ((pDirtyFlags and 3136L) != 0L) {

                    // read item.phoneDisabled
                    val phoneDisabled: ObservableBoolean? = item?.shouldMakeACallBeDisabled
                    updateRegistration(6, phoneDisabled)

                if (phoneDisabled != null) {
                    rPhoneDisabled = phoneDisabled.get()
                }
            }
            if ((pDirtyFlags and 3200L) != 0L) {

                    // read item.busy
                    val busy: ObservableBoolean? = item?.removeFavouriteDoctorVisibility
                    updateRegistration(7, busy)

                if (busy != null) {
                    rBusy = busy.get()
                }
            }
        }
        // View updates reuse the masks of the reads above, so a view is touched only when the
        // value it shows was read in this pass.
        if ((pDirtyFlags and 3076L) != 0L) {

            // addButton visibility follows addFavouriteDoctorVisibility, which was read above into
            // rIsMale.
            ConnectionViewBindings.setVisibleOrGone(this.addButton, rIsMale)
        }
        // 2048 is 0x800 alone, so click tracking and text appearances are set only on a full
        // invalidate, not on item or flag changes.
        if ((pDirtyFlags and 2048L) != 0L) {

            // Each view is handed to the analytics adapter with its listener. The listener's
            // source id decides the action in onItemClick.
            this.mBindingComponent.getAnalyticsAdapter().track(this.addButton, null, this.mCallback254)
            this.mBindingComponent.getAnalyticsAdapter().track(this.infoButton, null, this.mCallback259)
            this.mBindingComponent.getAnalyticsAdapter().track(this.callButton, null, this.mCallback261)
            this.mBindingComponent.getAnalyticsAdapter().track(this.removeButton, null, this.mCallback258)
            this.mBindingComponent.getAnalyticsAdapter().track(this.emailButton, null, this.mCallback260)
            this.mBindingComponent.getAnalyticsAdapter().track(this.photoImage, null, this.mCallback263)
            this.mBindingComponent.getAnalyticsAdapter().track(this.itemContainer, null, this.mCallback255)
            ConnectionViewBindings.applyTextAppearance(this.clinicianDetailsText, TextAppearance.Paragraph)
            ConnectionViewBindings.applyTextAppearance(this.certificationText, TextAppearance.Paragraph)
            ConnectionViewBindings.applyTextAppearance(this.nameText, TextAppearance.Paragraph)
            ConnectionViewBindings.applyTextAppearance(this.secondaryText, TextAppearance.Paragraph)
            ConnectionViewBindings.applyTextAppearance(this.specialCredentialsText, TextAppearance.Heading2)
            ConnectionViewBindings.applyTextAppearance(this.footerText, TextAppearance.Paragraph)
        }
        if ((pDirtyFlags and 3088L) != 0L) {

            // infoButton visibility follows item.canShareWith, observed as local field 4.
            ConnectionViewBindings.setVisibleOrGone(this.infoButton, rDimmed)
        }
        // Both drawables are resolved on each pass, and the one matching rPhoneDisabled is set.
        // The email button below does the same with its own pair.
        if ((pDirtyFlags and 3136L) != 0L) {

            val callButton = this.callButton
            val enabledSrc = AppCompatResources.getDrawable(callButton.context, R.drawable.ic_find_a_doctor_item_binding_enabled_src)
            val disabledSrc = AppCompatResources.getDrawable(this.callButton.context, R.drawable.ic_find_a_doctor_item_binding_disabled_src)
            if (rPhoneDisabled) {
                callButton.setImageDrawable(disabledSrc)
            } else {
                callButton.setImageDrawable(enabledSrc)
            }
        }
        if ((pDirtyFlags and 3200L) != 0L) {

            ConnectionViewBindings.setVisibleOrGone(this.removeButton, rBusy)
        }
        if ((pDirtyFlags and 3104L) != 0L) {

            val emailButton = this.emailButton
            val enabledSrc = AppCompatResources.getDrawable(emailButton.context, R.drawable.ic_find_a_doctor_item_binding_enabled_src_2)
            val disabledSrc = AppCompatResources.getDrawable(this.emailButton.context, R.drawable.ic_find_a_doctor_item_binding_disabled_src_2)
            if (rEmailDisabled) {
                emailButton.setImageDrawable(disabledSrc)
            } else {
                emailButton.setImageDrawable(enabledSrc)
            }
        }
        // favoriteIcon follows shouldShowPartOfMyCareTeam, and progressBar below follows
        // favButtonLoadingVisibility. Each updates only when its own flag or the item changed.
        if ((pDirtyFlags and 3073L) != 0L) {

            ConnectionViewBindings.setVisibleOrGone(this.favoriteIcon, rFavoriteEnabled)
        }
        if ((pDirtyFlags and 3080L) != 0L) {

            // The avatar and placeholder get opposite values from the same block, so exactly one
            // of them is given true.
            ConnectionViewBindings.setVisibleOrGone(this.avatarImage, rConfirmed)
            ConnectionViewBindings.setVisibleOrGone(this.avatarPlaceholder, rNotConfirmed)
        }
        if ((pDirtyFlags and 3072L) != 0L) {

            val avatarImage = this.avatarImage
            // loadCircleImage gets the URL together with the placeholder drawable, which the !!
            // requires to be non-null. A null item still reaches it with a null URL.
            ConnectionViewBindings.loadCircleImage(avatarImage, rDoctorAvatar, AppCompatResources.getDrawable(avatarImage.context, R.drawable.ic_find_a_doctor_item_binding)!!)
            // The three string arrays each go to setFormattedText with their own format resource,
            // while nameText gets clinicName directly.
            ConnectionViewBindings.setFormattedText(this.clinicianDetailsText, R.string.care_team_details_activity_binding_location, rClinicianDetails)
            ConnectionViewBindings.setFormattedText(this.certificationText, R.string.care_team_item_binding_street_address, rCertification)
            TextViewBindingAdapter.setText(this.nameText, rFormattedName)
            ConnectionViewBindings.setFormattedText(this.specialCredentialsText, R.string.find_a_doctor_item_binding, rSpecialCredentials)
        }
        if ((pDirtyFlags and 3074L) != 0L) {

            ConnectionViewBindings.setVisibleOrGone(this.progressBar, rRemoveEnabled)
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so earlier pending bits are dropped. Nothing
                // is lost, since 0x800 is in every mask and reruns every block.
                mDirtyFlags = 0x800L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return (mDirtyFlags != 0L)
        }
    }
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        if (19 == variableId) {
            variable as ContactAction?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100L
            }
            notifyPropertyChanged(19)
            super.requestRebind()
        }
        else if (34 == variableId) {
            // pvm only marks 0x200. No view depends on it, because onItemClick reads pvm when a
            // tap arrives.
            this.pvm = variable as ServiceContract?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x200L
            }
            notifyPropertyChanged(34)
            super.requestRebind()
        }
        else if (20 == variableId) {
            // A new item sets 0x400, which is in every item-related mask. So all item values are
            // re-read and each flag is re-registered against the new item's observables.
            this.item = variable as FindADoctorDataUiItem?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x400L
            }
            notifyPropertyChanged(20)
            super.requestRebind()
        }
        else {
            variableSet = false
        }
            return variableSet
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Local field ids match the updateRegistration calls in executeBindings. Each handler ORs
        // the bit of the same index: field n sets 1 shl n.
        when (localFieldId) {
            0 -> {
                return onChangeItemFavoriteEnabled(`object` as ObservableBoolean?, fieldId)
            }
            1 -> {
                return onChangeItemRemoveEnabled(`object` as ObservableBoolean?, fieldId)
            }
            2 -> {
                return onChangeItemIsMale(`object` as ObservableBoolean?, fieldId)
            }
            3 -> {
                return onChangeItemConfirmed(`object` as ObservableBoolean?, fieldId)
            }
            4 -> {
                return onChangeItemDimmed(`object` as ObservableBoolean?, fieldId)
            }
            5 -> {
                return onChangeItemEmailDisabled(`object` as ObservableBoolean?, fieldId)
            }
            6 -> {
                return onChangeItemPhoneDisabled(`object` as ObservableBoolean?, fieldId)
            }
            7 -> {
                return onChangeItemBusy(`object` as ObservableBoolean?, fieldId)
            }
        }
        return false
    }
    private fun onChangeItemFavoriteEnabled(favoriteEnabled: ObservableBoolean?, fieldId: Int): Boolean {
        // fieldId 0 is what an ObservableBoolean reports when its value is set. Other ids are
        // ignored and return false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }
    private fun onChangeItemRemoveEnabled(removeEnabled: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }
    private fun onChangeItemIsMale(isMale: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }
    private fun onChangeItemConfirmed(confirmed: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }
    private fun onChangeItemDimmed(dimmed: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }
    private fun onChangeItemEmailDisabled(emailDisabled: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }
    private fun onChangeItemPhoneDisabled(phoneDisabled: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        return false
    }
    private fun onChangeItemBusy(busy: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x80L
            }
            return true
        }
        return false
    }

    companion object {
        /**
         * View ids with no expressions, mapped to slots 17–21 of the 22-slot bindings array so
         * that mapBindings still collects them.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()
        init {
            sViewsWithIds.put(R.id.locationImage, 17)
            sViewsWithIds.put(R.id.position, 18)
            sViewsWithIds.put(R.id.starContainer, 19)
            sViewsWithIds.put(R.id.distance, 20)
            sViewsWithIds.put(R.id.showCredentials, 21)
        }
    }
}
