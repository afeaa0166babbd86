/*
 * Binds a doctor details screen: it pushes a DoctorDetailsState and its observable fields into
 * views and four included detail cards, and routes button clicks to a DoctorDetailsViewModel.
 * setUiState, setViewModel and onFieldChange only set bits in the shared mDirtyFlags mask and ask
 * for a rebind. executeBindings then takes the mask and, for each view, compares it with a fixed
 * bit pattern to choose which values to read and which views to update. Observable slot n sets bit
 * 1 shl n, the view model sets bit 21, and invalidateAll sets bit 22, which is in every pattern
 * and so forces a full pass. Clicks arrive through ClickListener instances as numbered ids and
 * read mViewModel only when they fire.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner

import com.google.android.material.button.MaterialButton
import com.galrario.data.remote.models.doctor.DoctorDetailsClinicResponse
import com.galrario.features.base.BaseViewModel
import com.galrario.features.doctorDetails.DoctorDetailsViewModel
import app.binding.component.ClickTracker
import app.binding.listeners.ClickListener
import app.binding.listeners.ItemClickCallback
import app.navigation.NavigationAction2
import app.navigation.SimpleNavigation
import app.list.SingleButtonDialogUiModel
import app.chart.FeatureFlags
import app.ui.TextAppearance
import app.ui.binding.ConnectionViewBindings
import app.doctor.DetailItem
import app.careteam.details.EmptyActionLambda
import app.doctor.DoctorDetailsState

/**
 * Each constructor argument to the base binding is one slot of the mapped bindings array, cast to
 * its view or included binding type. For example, slot 14 is the address card and slots 15 to 17
 * are the other three cards. Slot 0 is the root ScrollView, which is only cleared of its tag in
 * init.
 */
class DoctorDetailsBinding2 private constructor(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : DoctorDetailsBinding(
    component,
    root,
    (bindings[5] as ImageView?),
    (bindings[11] as MaterialButton?),
    (bindings[1] as ImageView?),
    (bindings[9] as MaterialButton?),
    (bindings[6] as ImageView?),
    (bindings[10] as MaterialButton?),
    (bindings[12] as Group?),
    (bindings[13] as Group?),
    (bindings[14] as ContentCardBinding?),
    (bindings[8] as ConstraintLayout?),
    (bindings[16] as ContentCardBinding?),
    (bindings[17] as ContentCardBinding?),
    (bindings[15] as ContentCardBinding?),
    (bindings[3] as ImageView?),
    (bindings[2] as ImageView?),
    (bindings[7] as ProgressBar?),
    (bindings[4] as TextView?)
), ItemClickCallback {

    /**
     * mapBindings inflates 27 slots from the root view. It uses sIncludes to place the four
     * included card bindings and sViewsWithIds to place views that have ids.
     */
    constructor(component: DataBindingComponent?, root: View) : this(
        component,
        root,
        mapBindings(component, root, 27, sIncludes, sViewsWithIds)
    )

    /**
     * Pending-change bitmask, guarded by synchronized(this) on every read and write. It starts at
     * -1 (all bits set), and the init block then resets it through invalidateAll.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * Each click field below is a ClickListener built in init with this binding and a fixed id. A
     * click calls onItemClick with that id, which picks the action.
     */
    @JvmField
    val mCallbackCall: ClickListener
    @JvmField
    val mCallbackCollapse: ClickListener
    @JvmField
    val mCallbackAddress: ClickListener
    @JvmField
    val mCallbackExpand: ClickListener
    @JvmField
    val mCallbackDirections: ClickListener
    @JvmField
    val mCallbackEmail: ClickListener
    @JvmField
    val mCallbackClose: ClickListener

    /**
     * Runs after the base constructor has stored the view fields, so the views and cards can be
     * used here.
     */
    init {
        // The binding component must supply a ClickTracker, because executeBindings calls
        // mBindingComponent.analyticsAdapter during the first pass.
        ensureBindingComponentIsNotNull(ClickTracker::class.java)
        // Clears the layout tags placed on views during inflation, now that mapBindings has
        // already used them to find each view.
        profileImage.setTag(null)
        callNowButton.setTag(null)
        emailAddressIcon.setTag(null)
        favouriteButton.setTag(null)
        callNowIcon.setTag(null)
        emailAddressButton.setTag(null)
        addFavouriteGroup.setTag(null)
        removeFavouriteGroup.setTag(null)
        setContainedBinding(addressCard)
        telemedicineContainer.setTag(null)
        setContainedBinding(advisorCard)
        setContainedBinding(connectionCard)
        setContainedBinding(telemedicineCard)
        favouriteIcon.setTag(null)
        shareIcon.setTag(null)
        (bindings[0] as ScrollView).setTag(null)
        progressBar.setTag(null)
        fullNameText.setTag(null)
        // Registers this binding on the root view so that the root can later resolve back to it.
        setRootTag(root)
        // Ids 1 to 7 must match the cases in onItemClick. Which view gets which listener is set in
        // the first pass of executeBindings, not here.
        this.mCallbackCall = ClickListener(this, 7)
        this.mCallbackCollapse = ClickListener(this, 2)
        this.mCallbackAddress = ClickListener(this, 4)
        this.mCallbackExpand = ClickListener(this, 3)
        this.mCallbackDirections = ClickListener(this, 5)
        this.mCallbackEmail = ClickListener(this, 6)
        this.mCallbackClose = ClickListener(this, 1)
        // Must come last: it sets the full-pass bit and invalidates the cards, which is only
        // possible once the listeners and contained bindings exist.
        invalidateAll()
    }

    /**
     * Dispatches a click by the id given to its ClickListener. Each branch reads mViewModel at
     * click time, so a click before setViewModel, or after it is set to null, does nothing. Ids
     * outside 1 to 7 fall through without action.
     */
    override fun onItemClick(i: Int, view: View) {
        when (i) {
            7 -> {
                run {
                    val viewModel = this.mViewModel
                    if (viewModel != null) {
                        // In demo mode the call action shows a single-button dialog through
                        // dialogEvents instead of navigating. The dialog is built with
                        // EmptyActionLambda.NO_OP_FIRST.
                        if (FeatureFlags.demoMode) {
                            viewModel.dialogEvents.value =
                                SingleButtonDialogUiModel(
                                    viewModel.resources().getString(R.string.find_a_doctor_item_binding_message),
                                    viewModel.resources().getString(R.string.find_a_doctor_item_binding_title),
                                    viewModel.resources().getString(R.string.connection_task_button),
                                    EmptyActionLambda.NO_OP_FIRST
                                )
                        } else {
                            // The analytics event is sent before the null check on the phone
                            // number. So a clinic with no phone number still records a "Call"
                            // press but does not navigate.
                            viewModel.trackEvent("Interaction", "Button Press", "Call", null)
                            val clinicPhoneNumber: String? =
                                viewModel.uiState.doctorDetailsResponse.clinicResponse.phoneNumber
                            if (clinicPhoneNumber != null) {
                                // The phone number is passed to NavigationAction2 with code 3. The
                                // email branch below uses code 7 and the address branch uses code
                                // 4.
                                viewModel.navigate(
                                    NavigationAction2(
                                        clinicPhoneNumber,
                                        3
                                    )
                                )
                            }
                        }
                    }
                }
                return
            }
            // Same pattern as the call branch, but for the email address. In demo mode it uses
            // NO_OP_SECOND, and a null email address still tracks the event but skips navigation.
            6 -> {
                run {
                    val viewModel = this.mViewModel
                    if (viewModel != null) {
                        if (FeatureFlags.demoMode) {
                            viewModel.dialogEvents.value =
                                SingleButtonDialogUiModel(
                                    viewModel.resources().getString(R.string.find_a_doctor_item_binding_message),
                                    viewModel.resources().getString(R.string.find_a_doctor_item_binding_title),
                                    viewModel.resources().getString(R.string.connection_task_button),
                                    EmptyActionLambda.NO_OP_SECOND
                                )
                        } else {
                            viewModel.trackEvent("Interaction", "Button Press", "Email", null)
                            val doctorEmailAddress: String? =
                                viewModel.uiState.doctorDetailsResponse.clinicResponse.emailAddress
                            if (doctorEmailAddress != null) {
                                viewModel.navigate(
                                    NavigationAction2(
                                        doctorEmailAddress,
                                        7
                                    )
                                )
                            }
                        }
                    }
                }
                return
            }
            // The directions click sends no analytics here and leaves the handling to
            // onDoctorActionClick.
            5 -> {
                run {
                    val viewModel = this.mViewModel
                    viewModel?.onDoctorActionClick()
                }
                return
            }
            // The address click always navigates: unlike the phone and email branches, it does not
            // check for null first.
            4 -> {
                run {
                    val viewModel = this.mViewModel
                    if (viewModel != null) {
                        val clinicResponse: DoctorDetailsClinicResponse =
                            viewModel.uiState.doctorDetailsResponse.clinicResponse
                        val city = clinicResponse.city
                        val state = clinicResponse.state
                        val zip = clinicResponse.zip
                        val address1 = clinicResponse.address1
                        val address2 = clinicResponse.address2
                        // Joins the address in the order city, state, zip, address1, address2,
                        // with a null address2 replaced by an empty string. For example,
                        // Springfield, IL, 62701, "1 Main St" and a null address2 give
                        // "Springfield,IL,62701,1 Main St," with a trailing comma.
                        val str: String = arrayOf(city, state, zip, address1, address2 ?: "").joinToString(
                            separator = ",")
                        viewModel.trackEvent("Interaction", "Button Press", "Clinic address", null)
                        viewModel.navigate(
                            NavigationAction2(
                                str,
                                4
                            )
                        )
                    }
                }
                return
            }
            // Expand (id 3) calls toggleSaveDoctor(true) and collapse (id 2) calls it with false.
            // Neither sends an analytics event from this binding.
            3 -> {
                run {
                    val viewModel = this.mViewModel
                    viewModel?.toggleSaveDoctor(true)
                }
                return
            }
            2 -> {
                run {
                    val viewModel = this.mViewModel
                    viewModel?.toggleSaveDoctor(false)
                }
                return
            }
            // The close action uses only members from BaseViewModel, so the view model is typed at
            // that level here. It tracks "Close" and then navigates with SimpleNavigation code 5.
            1 -> {
                run {
                    val viewModel: BaseViewModel? = this.mViewModel
                    if (viewModel != null) {
                        viewModel.trackEvent("Interaction", "Button Press", "Close", null)
                        viewModel.navigate(
                            SimpleNavigation(
                                5
                            )
                        )
                    }
                }
                return
            }
        }
    }

    /**
     * Sets bit 21 (0x200000), but no branch in executeBindings tests that bit. The click handlers
     * pick up the new view model the next time they fire, without needing a rebind.
     */
    override fun setViewModel(viewModel: DoctorDetailsViewModel?) {
        this.mViewModel = viewModel
        // The mask can change from other threads, for example through observable callbacks, so
        // every update takes the same lock that executeBindings uses.
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x200000L
        }
        // 34 is the variable id that setVariable maps to the view model.
        notifyPropertyChanged(34)
        super.requestRebind()
    }

    /**
     * Replaces the state object and marks bit 1 (value 2), which every state-dependent pattern in
     * executeBindings includes. So swapping the state refreshes all views that depend on it.
     */
    override fun setUiState(uiState: DoctorDetailsState?) {
        // Listens to the state object in slot 1, so that its own change notifications also set bit
        // 2 through onFieldChange.
        updateRegistration(1, uiState)
        this.mUiState = uiState
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        // 41 is the variable id that setVariable maps to the state.
        notifyPropertyChanged(41)
        super.requestRebind()
    }

    /**
     * Applies pending changes in two phases. First it reads values from the state for each set of
     * dirty bits and re-registers observers. Then it writes to the views only those whose bit
     * pattern overlaps the mask. Locals keep their defaults (false, 0, null, VISIBLE) when a bit
     * is clear or the state is null, but they are only written to a view when the matching bit is
     * set.
     */
    override fun executeBindings() {
        var dirtyFlags = 0L
        // Takes the mask and resets it to zero under the lock. Changes that arrive during this
        // pass set fresh bits and schedule another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val uiState = this.mUiState
        var removeFavouriteVisible = false
        var buttonGroupVisible = false
        var buttonTitle = 0
        var buttonIconRes = 0
        var emailButtonVisible = false
        var profilePictureVisible = false
        var favButtonLoading = false
        var fullName: String? = null
        var favouriteGroupVisibility = View.VISIBLE
        var callNowButtonVisible = false
        var placeholderVisible = false
        var addFavouriteVisible = false
        var subtitle: String? = null
        var connectingVisible = false
        var telemedicineModel: DetailItem? = null
        var connectionModel: DetailItem? = null
        var inspireAdvisorModel: DetailItem? = null
        var addressModel: DetailItem? = null
        // 0x5feabf covers every bit that a value read depends on. It leaves out bit 21 (view
        // model) and slots 6, 8, 10 and 12, so a pass triggered only by setViewModel skips the
        // whole read phase.
        if ((dirtyFlags and 0x5feabfL) != 0L) {
            // Each pattern combines bit 22 (full pass), bit 1 (state replaced) and the bit of the
            // observable itself. For example, 0x400003 = 0x400000 + 0x2 + 0x1 for slot 0.
            if ((dirtyFlags and 0x400003L) != 0L) {
                val favButtonLoadingVisibility: ObservableBoolean? = uiState?.favButtonLoadingVisibility
                updateRegistration(0, favButtonLoadingVisibility)
                favButtonLoading = favButtonLoadingVisibility?.get() ?: false
            }
            if ((dirtyFlags and 0x400006L) != 0L) {
                addressModel = uiState?.addressDetails
                updateRegistration(2, addressModel)
            }
            if ((dirtyFlags and 0x400012L) != 0L) {
                inspireAdvisorModel = uiState?.inspireAdvisorDetails
                updateRegistration(4, inspireAdvisorModel)
            }
            // fullName and subtitle are plain properties with no observer, so they only refresh
            // when the state object is replaced or on a full pass.
            if ((dirtyFlags and 0x400002L) != 0L && uiState != null) {
                fullName = uiState.fullName
                subtitle = uiState.subtitle
            }
            if ((dirtyFlags and 0x400202L) != 0L) {
                val removeFavouriteDoctorVisibility: ObservableBoolean? =
                    uiState?.removeFavouriteDoctorVisibility
                updateRegistration(9, removeFavouriteDoctorVisibility)
                removeFavouriteVisible = removeFavouriteDoctorVisibility?.get() ?: false
            }
            // Pattern 0x400802 covers slot 11 (0x800) together with the state bit and the
            // full-pass bit. safeUnbox below turns a null Boolean or a missing field into false.
            val connectedFlagDirty = dirtyFlags and 0x400802L
            if (connectedFlagDirty != 0L) {
                val connectedFlag: ObservableField<Boolean>? = uiState?.connectedFlag
                updateRegistration(11, connectedFlag)
                val connected = ViewDataBinding.safeUnbox(connectedFlag?.get())
                if (connectedFlagDirty != 0L) {
                    dirtyFlags = dirtyFlags or if (connected) 16777216L else 8388608L
                }
                // INVISIBLE while not connected, VISIBLE otherwise
                favouriteGroupVisibility = if (!connected) View.INVISIBLE else View.VISIBLE
            }
            // The button's three observable fields are read only after re-registering the button
            // object itself in slot 13. So a new button object, a state swap or any one of its
            // fields changing can each trigger the reads below.
            if ((dirtyFlags and 0x4020aaL) != 0L) {
                val button: DetailItem? = uiState?.button
                updateRegistration(13, button)
                if ((dirtyFlags and 0x40200aL) != 0L) {
                    val groupVisibility: ObservableBoolean? = button?.groupVisibility
                    updateRegistration(3, groupVisibility)
                    buttonGroupVisible = groupVisibility?.get() ?: false
                }
                if ((dirtyFlags and 0x402022L) != 0L) {
                    val title: ObservableField<Int>? = button?.title
                    updateRegistration(5, title)
                    buttonTitle = ViewDataBinding.safeUnbox(title?.get())
                }
                if ((dirtyFlags and 0x402082L) != 0L) {
                    val imageRes: ObservableInt? = button?.imageRes
                    updateRegistration(7, imageRes)
                    buttonIconRes = imageRes?.get() ?: 0
                }
            }
            if ((dirtyFlags and 0x404002L) != 0L) {
                telemedicineModel = uiState?.telemedicineDetails
                updateRegistration(14, telemedicineModel)
            }
            if ((dirtyFlags and 0x408002L) != 0L) {
                val addFavouriteDoctorVisibility: ObservableBoolean? = uiState?.addFavouriteDoctorVisibility
                updateRegistration(15, addFavouriteDoctorVisibility)
                addFavouriteVisible = addFavouriteDoctorVisibility?.get() ?: false
            }
            if ((dirtyFlags and 0x410002L) != 0L) {
                connectionModel = uiState?.connectionDetails
                updateRegistration(16, connectionModel)
            }
            if ((dirtyFlags and 0x420002L) != 0L) {
                val connectingInProgress: ObservableField<Boolean>? = uiState?.connectingInProgress
                updateRegistration(17, connectingInProgress)
                connectingVisible = ViewDataBinding.safeUnbox(connectingInProgress?.get())
            }
            if ((dirtyFlags and 0x440002L) != 0L) {
                val callNowButtonVisibility: ObservableBoolean? = uiState?.callNowButtonVisibility
                updateRegistration(18, callNowButtonVisibility)
                callNowButtonVisible = callNowButtonVisibility?.get() ?: false
            }
            if ((dirtyFlags and 0x480002L) != 0L) {
                val emailAddressButtonVisibility: ObservableBoolean? = uiState?.emailAddressButtonVisibility
                updateRegistration(19, emailAddressButtonVisibility)
                emailButtonVisible = emailAddressButtonVisibility?.get() ?: false
            }
            // One observable drives two opposite flags. If profilePictureVisibility is true,
            // profilePictureVisible is true and placeholderVisible is false. If the observable is
            // null, profilePictureVisible is false and placeholderVisible is true.
            if ((dirtyFlags and 0x500002L) != 0L) {
                val profilePictureVisibility: ObservableBoolean? = uiState?.profilePictureVisibility
                updateRegistration(20, profilePictureVisibility)
                profilePictureVisible = profilePictureVisibility?.get() ?: false
                placeholderVisible = !profilePictureVisible
            }
        }
        // From here on, views are updated. Each check reuses the pattern of the read that produced
        // its value, so a view is never written with a default from a read that was skipped.
        if ((dirtyFlags and 0x408002L) != 0L) {
            ConnectionViewBindings.setVisibleOrGone(profileImage, addFavouriteVisible)
        }
        // one-time setup on the first binding pass
        if ((dirtyFlags and 0x400000L) != 0L) {
            mBindingComponent.analyticsAdapter.track(profileImage, null, mCallbackCollapse)
            ConnectionViewBindings.applyTextAppearance(callNowButton, TextAppearance.ButtonNormal)
            mBindingComponent.analyticsAdapter.track(callNowButton, null, mCallbackCall)
            mBindingComponent.analyticsAdapter.track(emailAddressIcon, null, mCallbackClose)
            ConnectionViewBindings.applyTextAppearance(favouriteButton, TextAppearance.ButtonNormal)
            mBindingComponent.analyticsAdapter.track(favouriteButton, null, mCallbackDirections)
            mBindingComponent.analyticsAdapter.track(callNowIcon, null, mCallbackExpand)
            ConnectionViewBindings.applyTextAppearance(emailAddressButton, TextAppearance.ButtonNormal)
            mBindingComponent.analyticsAdapter.track(emailAddressButton, null, mCallbackEmail)
            addressCard.root.setOnClickListener(mCallbackAddress)
            ConnectionViewBindings.applyTextAppearance(fullNameText, TextAppearance.Heading3)
        }
        if ((dirtyFlags and 0x440002L) != 0L) {
            ConnectionViewBindings.setVisibleOrGone(callNowButton, callNowButtonVisible)
        }
        if ((dirtyFlags and 0x40200aL) != 0L) {
            ConnectionViewBindings.setVisibleOrGone(favouriteButton, buttonGroupVisible)
        }
        // If the resolved icon resource is 0, this block does nothing. The button keeps whatever
        // icon it had before, rather than having its icon cleared.
        if ((dirtyFlags and 0x402082L) != 0L) {
            val button = favouriteButton
            if (buttonIconRes != 0) {
                button.setIconResource(buttonIconRes)
                button.iconGravity = MaterialButton.ICON_GRAVITY_TEXT_START
            }
        }
        if ((dirtyFlags and 0x402022L) != 0L) {
            ConnectionViewBindings.setButtonText(favouriteButton, buttonTitle)
        }
        if ((dirtyFlags and 0x400202L) != 0L) {
            ConnectionViewBindings.setVisibleOrGone(callNowIcon, removeFavouriteVisible)
        }
        if ((dirtyFlags and 0x480002L) != 0L) {
            ConnectionViewBindings.setVisibleOrGone(emailAddressButton, emailButtonVisible)
        }
        // This is set directly as a visibility value, not through setVisibleOrGone. So while not
        // connected, the group still takes up its space in the layout.
        if ((dirtyFlags and 0x400802L) != 0L) {
            addFavouriteGroup.visibility = favouriteGroupVisibility
        }
        if ((dirtyFlags and 0x420002L) != 0L) {
            ConnectionViewBindings.setVisibleOrGone(removeFavouriteGroup, connectingVisible)
        }
        // Cards get their models before executeBindingsOn runs at the end of this method. That way
        // each card renders its new model in the same pass.
        if ((dirtyFlags and 0x400006L) != 0L) {
            addressCard.setModel(addressModel)
        }
        if ((dirtyFlags and 0x400012L) != 0L) {
            advisorCard.setModel(inspireAdvisorModel)
        }
        if ((dirtyFlags and 0x410002L) != 0L) {
            connectionCard.setModel(connectionModel)
        }
        if ((dirtyFlags and 0x404002L) != 0L) {
            telemedicineCard.setModel(telemedicineModel)
        }
        // Both views are updated from the single profile picture observable, so exactly one of
        // them is visible whenever this block runs.
        if ((dirtyFlags and 0x500002L) != 0L) {
            ConnectionViewBindings.setVisibleOrGone(favouriteIcon, placeholderVisible)
            ConnectionViewBindings.setVisibleOrGone(shareIcon, profilePictureVisible)
        }
        // loadCircleImage receives subtitle as the image source together with a fallback drawable. It
        // runs only when uiState itself changes, not when an individual observable does.
        if ((dirtyFlags and 0x400002L) != 0L) {
            val photo = shareIcon
            ConnectionViewBindings.loadCircleImage(
                photo,
                subtitle,
                AppCompatResources.getDrawable(photo.context, R.drawable.ic_find_a_doctor_item_binding)!!
            )
            TextViewBindingAdapter.setText(fullNameText, fullName)
        }
        // The progress bar follows favButtonLoadingVisibility from slot 0.
        if ((dirtyFlags and 0x400003L) != 0L) {
            ConnectionViewBindings.setVisibleOrGone(progressBar, favButtonLoading)
        }
        // Runs any pending bindings in the included cards right away, so that they match this
        // pass.
        ViewDataBinding.executeBindingsOn(addressCard)
        ViewDataBinding.executeBindingsOn(telemedicineCard)
        ViewDataBinding.executeBindingsOn(advisorCard)
        ViewDataBinding.executeBindingsOn(connectionCard)
    }

    /**
     * Reports pending work if this binding has any dirty bit, or if any of the four included cards
     * still has pending bindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        // The cards are checked in the same order that executeBindings runs them in.
        if (addressCard.hasPendingBindings()) {
            return true
        }
        if (telemedicineCard.hasPendingBindings()) {
            return true
        }
        if (advisorCard.hasPendingBindings()) {
            return true
        }
        if (connectionCard.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Overwrites the mask with bit 22 alone. Because every pattern in executeBindings includes
     * 0x400000, the next pass re-reads every value, re-registers every observer and re-attaches
     * the click listeners.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4194304L
        }
        // The included cards keep their own dirty state, so each one is invalidated separately.
        addressCard.invalidateAll()
        telemedicineCard.invalidateAll()
        advisorCard.invalidateAll()
        connectionCard.invalidateAll()
        requestRebind()
    }

    /**
     * Maps a change in observer slot i to bit 1 shl i, for example slot 11 to 0x800 and slot 20 to
     * 0x100000. Only field id 0 is accepted, meaning the whole observable changed. Other field ids
     * and unknown slots return false and leave the mask unchanged.
     */
    override fun onFieldChange(i: Int, o: Any?, fieldId: Int): Boolean {
        return when (i) {
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 1L }
                    true
                } else {
                    false
                }
            }
            1 -> {
                if (fieldId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 2L }
                    true
                } else {
                    false
                }
            }
            2 -> {
                if (fieldId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 4L }
                    true
                } else {
                    false
                }
            }
            3 -> {
                if (fieldId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 8L }
                    true
                } else {
                    false
                }
            }
            4 -> {
                if (fieldId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x10L }
                    true
                } else {
                    false
                }
            }
            5 -> {
                if (fieldId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x20L }
                    true
                } else {
                    false
                }
            }
            6 -> {
                if (fieldId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x40L }
                    true
                } else {
                    false
                }
            }
            7 -> {
                if (fieldId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x80L }
                    true
                } else {
                    false
                }
            }
            8 -> {
                if (fieldId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x100L }
                    true
                } else {
                    false
                }
            }
            9 -> {
                if (fieldId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x200L }
                    true
                } else {
                    false
                }
            }
            10 -> {
                if (fieldId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x400L }
                    true
                } else {
                    false
                }
            }
            11 -> {
                if (fieldId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x800L }
                    true
                } else {
                    false
                }
            }
            12 -> {
                if (fieldId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1000L }
                    true
                } else {
                    false
                }
            }
            13 -> {
                if (fieldId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2000L }
                    true
                } else {
                    false
                }
            }
            14 -> {
                if (fieldId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4000L }
                    true
                } else {
                    false
                }
            }
            15 -> {
                if (fieldId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x8000L }
                    true
                } else {
                    false
                }
            }
            16 -> {
                if (fieldId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x10000L }
                    true
                } else {
                    false
                }
            }
            17 -> {
                if (fieldId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x20000L }
                    true
                } else {
                    false
                }
            }
            18 -> {
                if (fieldId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x40000L }
                    true
                } else {
                    false
                }
            }
            19 -> {
                if (fieldId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x80000L }
                    true
                } else {
                    false
                }
            }
            20 -> {
                if (fieldId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x100000L }
                    true
                } else {
                    false
                }
            }
            else -> {
                // Slots above 20 have no bit in the mask, so their changes are not accepted.
                false
            }
        }
    }

    /**
     * The included cards are separate bindings, so each one needs the lifecycle owner passed on to
     * it.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        addressCard.setLifecycleOwner(lifecycleOwner)
        telemedicineCard.setLifecycleOwner(lifecycleOwner)
        advisorCard.setLifecycleOwner(lifecycleOwner)
        connectionCard.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Generic entry point used by variable id: 41 sets the state and 34 sets the view model. The
     * cast fails if the object has the wrong type, and any other id returns false.
     */
    override fun setVariable(i: Int, obj: Any?): Boolean {
        return when (i) {
            41 -> {
                setUiState(obj as DoctorDetailsState?)
                true
            }
            34 -> {
                setViewModel(obj as DoctorDetailsViewModel?)
                true
            }
            else -> {
                false
            }
        }
    }

    /**
     * Layout metadata shared by all instances and read by the secondary constructor when it calls
     * mapBindings.
     */
    companion object {
        /**
         * Sized to the same 27 slots that mapBindings uses.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(27)
        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            // Declares that slot 8, the container view, holds four includes of the same card
            // layout, mapped to binding slots 14 to 17.
            sIncludes.setIncludes(
                8, arrayOf(
                    "layout_details_doctor",
                    "layout_details_doctor",
                    "layout_details_doctor",
                    "layout_details_doctor"
                ), intArrayOf(14, 15, 16, 17), intArrayOf(
                    R.layout.layout_details_doctor,
                    R.layout.layout_details_doctor,
                    R.layout.layout_details_doctor,
                    R.layout.layout_details_doctor
                )
            )
            // Views with ids but no binding logic of their own take slots 18 to 26, after the
            // included cards.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.text_list_binding, 18)
            sViewsWithIds.put(R.id.text_list_binding_2, 19)
            sViewsWithIds.put(R.id.text_list_binding_6, 20)
            sViewsWithIds.put(R.id.text_list_binding_5, 21)
            sViewsWithIds.put(R.id.doctor_details_binding2_3, 22)
            sViewsWithIds.put(R.id.doctor_details_binding2_2, 23)
            sViewsWithIds.put(R.id.doctor_details_binding2, 24)
            sViewsWithIds.put(R.id.progressIndicator, 25)
            sViewsWithIds.put(R.id.dividerView, 26)
        }
    }
}
