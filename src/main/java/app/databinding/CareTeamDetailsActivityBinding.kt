/*
 * Keeps the care-team details screen's views in step with a CareTeamDetailsUiItem and routes four
 * clickable views to a CareTeamDetailsViewModel. Setters and observable-field listeners only set
 * bits in the shared mDirtyFlags word and ask for a rebind. executeBindings later takes and clears
 * that word under a lock, re-reads only the item fields whose bits are set, and pushes the values
 * to the views. Each observable field of the item is registered under a slot number, and
 * onFieldChange maps that slot back to one dirty bit. Clicks arrive through four ClickListener
 * objects and onItemClick, which reads the view model and item at click time to track an event and
 * then navigate, start a request or show a dialog.
 */
package app.databinding

import android.util.SparseIntArray
import app.ui.TextAppearance
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.binding.component.ClickTracker
import app.binding.listeners.ClickListener
import app.binding.listeners.ItemClickCallback
import app.careteam.details.CareTeamDetailsUiItem
import app.careteam.details.EmptyActionLambda
import app.careteam.details.ZalnoRexResponseLambda
import app.chart.FeatureFlags
import app.list.SingleButtonDialogUiModel
import app.navigation.NavigationAction
import app.navigation.NavigationAction2
import app.navigation.SimpleNavigation
import app.ui.binding.ConnectionViewBindings
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.button.MaterialButton
import com.galrario.features.careTeamDetails.CareTeamDetailsViewModel

/**
 * Views are handed to the superclass by their index in the array that mapBindings fills. Index 0
 * is the root ConstraintLayout, 1 to 18 are views found through their layout tags, and 19 to 33
 * come from sViewsWithIds; for example, 20 is the toolbar and 28 and 30 are the two
 * EpoxyRecyclerView lists. If the layout changes, these indices must change together with the
 * companion map.
 */
public class CareTeamDetailsActivityBinding private constructor(
  component: DataBindingComponent,
  `view`: View,
  bindings: Array<Any?>
) : CareTeamDetailsBinding2(
    component,
    view,
    bindings[17] as MaterialButton, // primaryButton
    bindings[1] as ImageView, // logoImage
    bindings[16] as MaterialButton, // secondaryButton
    bindings[14] as MaterialButton, // tertiaryButton
    bindings[5] as LinearLayoutCompat, // buttonContainer
    bindings[7] as TextView, // titleText
    bindings[6] as TextView, // subtitleText
    bindings[13] as Group, // contentGroup
    bindings[18] as Group, // emptyGroup
    bindings[15] as LinearLayout, // actionsLayout
    bindings[12] as TextView, // nameText
    bindings[9] as TextView, // phoneText
    bindings[28] as EpoxyRecyclerView, // content
    bindings[30] as EpoxyRecyclerView, // empty
    bindings[11] as TextView, // headerText
    bindings[20] as Toolbar, // toolbar
    bindings[4] as TextView, // emailText
    bindings[3] as TextView, // addressText
    bindings[2] as TextView, // roleText
    bindings[8] as TextView, // statusText
    bindings[10] as TextView // footerText
), ItemClickCallback {
  /**
   * Holds one bit per watched input: 0x1 is the whole uiState, 0x2 through 0x20000 are its
   * observable fields in slot order (slot n uses bit 1 shl n), 0x40000 is the view model, and
   * 0x80000 means rebind everything. It starts at -1, with every bit set, until the init block's
   * invalidateAll replaces it with 0x80000. Every read and write of it happens inside
   * synchronized(this).
   */
  @JvmField
  public var mDirtyFlags: Long = -1

  /**
   * Listener for logoImage. The id 1 given to it in init is the callbackId that onItemClick
   * switches on, here for the close action.
   */
  @JvmField
  public val mCallback1: ClickListener

  /**
   * Listener for secondaryButton, with id 3, which onItemClick handles as the email action.
   */
  @JvmField
  public val mCallback3: ClickListener

  /**
   * Listener for primaryButton, with id 4, which onItemClick handles as the call action.
   */
  @JvmField
  public val mCallback4: ClickListener

  /**
   * Listener for tertiaryButton, with id 2, which onItemClick handles as the connection action
   * whose meaning depends on the state.
   */
  @JvmField
  public val mCallback2: ClickListener

  init {
    // Fails at construction when no DataBindingComponent was supplied, because executeBindings
    // takes the analytics adapter from mBindingComponent.
    ensureBindingComponentIsNotNull(ClickTracker::class.java)
    // Clears the tags that the layout used so mapBindings could locate these views.
    this.primaryButton.setTag(null)
    this.logoImage.setTag(null)
    this.secondaryButton.setTag(null)
    this.tertiaryButton.setTag(null)
    this.buttonContainer.setTag(null)
    this.titleText.setTag(null)
    this.subtitleText.setTag(null)
    this.contentGroup.setTag(null)
    this.emptyGroup.setTag(null)
    this.actionsLayout.setTag(null)
    this.nameText.setTag(null)
    this.phoneText.setTag(null)
    (bindings[0] as ConstraintLayout).setTag(null)
    this.headerText.setTag(null)
    this.emailText.setTag(null)
    this.addressText.setTag(null)
    this.roleText.setTag(null)
    this.statusText.setTag(null)
    this.footerText.setTag(null)
    // Stores this binding on the root view so the binding can be looked up from the view later.
    setRootTag(view)
    // The listeners are built after the views are set up and before invalidateAll, so the first
    // executeBindings can pass them to the analytics adapter.
    mCallback3 = ClickListener(this, 3)
    mCallback4 = ClickListener(this, 4)
    mCallback1 = ClickListener(this, 1)
    mCallback2 = ClickListener(this, 2)
    // Marks everything dirty and schedules the first binding pass; the views receive no values
    // before that pass runs.
    invalidateAll()
  }

  /**
   * Public entry point. mapBindings walks the inflated view tree and fills a 34-slot array,
   * placing tagged views by their tag index and untagged views with ids by their slot in
   * sViewsWithIds. The private constructor then casts each slot.
   */
  public constructor(component: DataBindingComponent, `view`: View) : this(component, view,
      ViewDataBinding.mapBindings(component, view, 34, null, sViewsWithIds))

  /**
   * Swapping the item sets bit 0x1, which every field mask in executeBindings contains, so all
   * item values are re-read on the next pass.
   */
  public override fun setUiState(uiState: CareTeamDetailsUiItem?) {
    // Registers a listener on the item under slot 0, taking it off any previously set item. A
    // change on the item then reaches onFieldChange with localFieldId 0.
    updateRegistration(0, uiState)
    this.uiState = uiState
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x1L
    }
    // 41 is the same variable id that setVariable maps to this setter, so observers of this
    // binding learn that the variable changed.
    notifyPropertyChanged(41)
    super.requestRebind()
  }

  /**
   * The view model is not observed. It sets bit 0x40000, which no mask in executeBindings tests,
   * and is only read in onItemClick when a view is clicked.
   */
  public override fun setViewModel(viewModel: CareTeamDetailsViewModel?) {
    this.viewModel = viewModel
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x40000L
    }
    notifyPropertyChanged(34)
    super.requestRebind()
  }

  /**
   * Runs on the binding pass requested by the setters and listeners. It first copies and clears
   * the dirty word under the lock, so a change that arrives while the views are being updated sets
   * a fresh bit and gets its own pass. It then reads only the item fields whose bits are set,
   * re-registering each observable under its slot, and finally writes to the views whose masks
   * match. Missing items or field values fall back to 0, false or null through safeUnbox and the
   * elvis defaults.
   */
  public override fun executeBindings(): Unit {
    var dirtyFlags: Long = 0L
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0
    }
    // Read once into a local so the whole pass works from one item.
    val uiState = this.uiState
    var subtitleRes: Int = 0
    var tertiaryButtonTextRes: Int = 0
    var descriptionRes: Int = 0
    var consentCategories: Array<String>? = null
    var shouldMakeCallBtnBeVisible: Boolean = false
    var isHeaderTextVisible: Boolean = false
    var isEmptyGroupVisible: Boolean = false
    var location: String? = null
    var name: String? = null
    var isPhoneTextVisible: Boolean = false
    var isButtonContainerVisible: Boolean = false
    var isNameTextVisible: Boolean = false
    var shouldSendEmailBtnBeVisible: Boolean = false
    var isContentVisible: Boolean = false
    var isTertiaryButtonVisible: Boolean = false
    var subtitleColorRes: Int = 0
    var address: String? = null
    var tertiaryButtonIconRes: Int = 0
    // 0xbffff covers every bit except 0x40000, so a pass caused only by setViewModel skips all
    // item reads.
    if ((dirtyFlags and 0xbffffL) != 0L) {
      // Each read block tests its field's own bit, the item bit 0x1 and the full-rebind bit
      // 0x80000. For example, a subtitleRes change sets 0x2: 0x2 and 0x80003 is non-zero, so this
      // block runs, while 0x2 and 0x80005 is zero, so the title block is skipped.
      if ((dirtyFlags and 0x80003L) != 0L) {
        val subtitleResField = uiState?.subtitleRes
        // updateRegistration moves slot 1 to whichever field object the current item holds, so
        // replacing the item also moves the listener. When uiState is null, the slot is cleared
        // and subtitleRes stays 0.
        updateRegistration(1, subtitleResField)
        subtitleRes = ViewDataBinding.safeUnbox(subtitleResField?.get())
      }
      if ((dirtyFlags and 0x80005L) != 0L) {
        val tertiaryButtonTextResField = uiState?.titleRes
        updateRegistration(2, tertiaryButtonTextResField)
        tertiaryButtonTextRes = ViewDataBinding.safeUnbox(tertiaryButtonTextResField?.get())
      }
      // The title text needs both the format resource and its arguments, so the two fields share
      // one block and one mask: 0x8 for descriptionRes plus 0x100 for consentCategories.
      if ((dirtyFlags and 0x80109L) != 0L) {
        val descriptionResField = uiState?.descriptionRes
        val consentCategoriesField = uiState?.consentCategories
        updateRegistration(3, descriptionResField)
        updateRegistration(8, consentCategoriesField)
        val descriptionResValue = descriptionResField?.get()
        consentCategories = consentCategoriesField?.get()
        descriptionRes = ViewDataBinding.safeUnbox(descriptionResValue)
      }
      if ((dirtyFlags and 0x80011L) != 0L) {
        val shouldMakeCallBtnBeVisibleField = uiState?.shouldMakeCallBtnBeVisible
        updateRegistration(4, shouldMakeCallBtnBeVisibleField)
        shouldMakeCallBtnBeVisible =
            ViewDataBinding.safeUnbox(shouldMakeCallBtnBeVisibleField?.get())
      }
      // The heading (footerText) shows over either line, so both are read when either changes.
      if ((dirtyFlags and 0x80821L) != 0L) {
        val isHeaderTextVisibleField = uiState?.isLoadingC
        updateRegistration(5, isHeaderTextVisibleField)
        isHeaderTextVisible = isHeaderTextVisibleField?.get() ?: false
      }
      // shouldNoSavedDoctorsBeVisible decides whether emptyGroup shows; a null item or field
      // unboxes to false.
      if ((dirtyFlags and 0x80041L) != 0L) {
        val isEmptyGroupVisibleField = uiState?.shouldNoSavedDoctorsBeVisible
        updateRegistration(6, isEmptyGroupVisibleField)
        isEmptyGroupVisible = ViewDataBinding.safeUnbox(isEmptyGroupVisibleField?.get())
      }
      // Name and location come from a single care-team record. When the field or its value is
      // null, name stays null and city, state and zip are all passed as null.
      if ((dirtyFlags and 0x80081L) != 0L) {
        val careTeamInfoField = uiState?.careTeamInfo
        updateRegistration(7, careTeamInfoField)
        val careTeamInfo = careTeamInfoField?.get()
        var city: String? = null
        var zipCode: String? = null
        var state: String? = null
        if (careTeamInfo != null) {
          name = careTeamInfo.name
          city = careTeamInfo.city
          zipCode = careTeamInfo.zip
          state = careTeamInfo.state
        }
        // The location line is formatted from a string resource, with city, state and zip as
        // arguments, through emailText's resources; it is shown later in emailText.
        location = this.emailText.resources.getString(R.string.care_team_details_activity_binding_location, city, state, zipCode)
      }
      if ((dirtyFlags and 0x80201L) != 0L) {
        // couldZalnoRexBeDeleted decides whether phoneText shows.
        val isPhoneTextVisibleField = uiState?.couldZalnoRexBeDeleted
        updateRegistration(9, isPhoneTextVisibleField)
        isPhoneTextVisible = ViewDataBinding.safeUnbox(isPhoneTextVisibleField?.get())
      }
      if ((dirtyFlags and 0x80401L) != 0L) {
        // isLoadingB only controls whether the button container shows; a null field reads as
        // false.
        val isButtonContainerVisibleField = uiState?.isLoadingB
        updateRegistration(10, isButtonContainerVisibleField)
        isButtonContainerVisible = isButtonContainerVisibleField?.get() ?: false
      }
      if ((dirtyFlags and 0x80821L) != 0L) {
        val isNameTextVisibleField = uiState?.isLoadingD
        updateRegistration(11, isNameTextVisibleField)
        isNameTextVisible = isNameTextVisibleField?.get() ?: false
      }
      if ((dirtyFlags and 0x81001L) != 0L) {
        val shouldSendEmailBtnBeVisibleField = uiState?.shouldSendEmailBtnBeVisible
        updateRegistration(12, shouldSendEmailBtnBeVisibleField)
        shouldSendEmailBtnBeVisible =
            ViewDataBinding.safeUnbox(shouldSendEmailBtnBeVisibleField?.get())
      }
      // Content visibility and the tertiary button's visibility depend on the same two fields, so
      // both are read together under bits 0x2000 and 0x4000.
      if ((dirtyFlags and 0x86001L) != 0L) {
        val isContentVisibleField = uiState?.isRemoving
        val isTertiaryButtonEnabledField = uiState?.isLoadingA
        updateRegistration(13, isContentVisibleField)
        updateRegistration(14, isTertiaryButtonEnabledField)
        val isContentVisibleValue = isContentVisibleField?.get()
        val isTertiaryButtonEnabled = isTertiaryButtonEnabledField?.get() ?: false
        isContentVisible = ViewDataBinding.safeUnbox(isContentVisibleValue)
        // The tertiary button shows only when both values are true. isLoadingA true and isRemoving
        // true gives visible; either one false hides the button.
        isTertiaryButtonVisible = isTertiaryButtonEnabled and isContentVisible
      }
      if ((dirtyFlags and 0x88001L) != 0L) {
        // The subtitle takes the care team's tint colour, a plain value of the item.
        subtitleColorRes = uiState?.tintColorRes ?: 0
      }
      if ((dirtyFlags and 0x90001L) != 0L) {
        val addressField = uiState?.address
        updateRegistration(16, addressField)
        address = addressField?.get()
      }
      // The icon comes from iconRes. A null field unboxes to 0, which the write step below treats
      // as leaving the icon unchanged.
      if ((dirtyFlags and 0xa0001L) != 0L) {
        val tertiaryButtonIconResField = uiState?.iconRes
        updateRegistration(17, tertiaryButtonIconResField)
        tertiaryButtonIconRes = ViewDataBinding.safeUnbox(tertiaryButtonIconResField?.get())
      }
    }
    // This block tests 0x80000 alone, which only invalidateAll and the initial -1 set. Text
    // appearances and analytics tracking are therefore applied once per full rebind, not on every
    // field change.
    if ((dirtyFlags and 0x80000L) != 0L) {
      ConnectionViewBindings.applyTextAppearance(this.primaryButton, TextAppearance.ButtonNormal)
      // Each clickable view is passed to the analytics adapter's track together with its listener.
      // This pairing decides which onItemClick case each view triggers: primaryButton 4, logoImage
      // 1, secondaryButton 3 and tertiaryButton 2.
      this.mBindingComponent.getAnalyticsAdapter().track(this.primaryButton, null,
          this.mCallback4)
      this.mBindingComponent.getAnalyticsAdapter().track(this.logoImage, null,
          this.mCallback1)
      ConnectionViewBindings.applyTextAppearance(this.secondaryButton, TextAppearance.ButtonNormal)
      this.mBindingComponent.getAnalyticsAdapter().track(this.secondaryButton, null,
          this.mCallback3)
      ConnectionViewBindings.applyTextAppearance(this.tertiaryButton, TextAppearance.ButtonNormal)
      this.mBindingComponent.getAnalyticsAdapter().track(this.tertiaryButton, null,
          this.mCallback2)
      ConnectionViewBindings.applyTextAppearance(this.titleText, TextAppearance.Paragraph)
      ConnectionViewBindings.applyTextAppearance(this.subtitleText, TextAppearance.Heading3)
      ConnectionViewBindings.applyTextAppearance(this.nameText, TextAppearance.Paragraph)
      ConnectionViewBindings.applyTextAppearance(this.phoneText, TextAppearance.Paragraph)
      ConnectionViewBindings.applyTextAppearance(this.headerText, TextAppearance.Paragraph)
      ConnectionViewBindings.applyTextAppearance(this.emailText, TextAppearance.Paragraph)
      ConnectionViewBindings.applyTextAppearance(this.addressText, TextAppearance.Paragraph)
      ConnectionViewBindings.applyTextAppearance(this.roleText, TextAppearance.Heading2)
      ConnectionViewBindings.applyTextAppearance(this.statusText, TextAppearance.Heading2)
      ConnectionViewBindings.applyTextAppearance(this.footerText, TextAppearance.Heading2)
    }
    // Each write step reuses the mask of its read block, so a view is touched only when a value it
    // shows may have changed. When a read block did not run, its local keeps its default value.
    if ((dirtyFlags and 0x80011L) != 0L) {
      ConnectionViewBindings.setVisibleOrGone(this.primaryButton, shouldMakeCallBtnBeVisible)
    }
    if ((dirtyFlags and 0x81001L) != 0L) {
      ConnectionViewBindings.setVisibleOrGone(this.secondaryButton, shouldSendEmailBtnBeVisible)
    }
    if ((dirtyFlags and 0xa0001L) != 0L) {
      val tertiaryButton = this.tertiaryButton
      // A zero resource id leaves the current icon in place
      if (tertiaryButtonIconRes != 0) {
        tertiaryButton.setIconResource(tertiaryButtonIconRes)
        tertiaryButton.setIconGravity(2)
      }
    }
    if ((dirtyFlags and 0x80005L) != 0L) {
      this.tertiaryButton.setText(tertiaryButtonTextRes)
    }
    if ((dirtyFlags and 0x86001L) != 0L) {
      ConnectionViewBindings.setVisibleOrGone(this.tertiaryButton, isTertiaryButtonVisible)
    }
    if ((dirtyFlags and 0x80401L) != 0L) {
      ConnectionViewBindings.setVisibleOrGone(this.buttonContainer, isButtonContainerVisible)
    }
    // Builds the title from the descriptionRes format and the consentCategories array, which were
    // read together in one block above.
    if ((dirtyFlags and 0x80109L) != 0L) {
      ConnectionViewBindings.setFormattedText(this.titleText, descriptionRes, consentCategories)
    }
    // tintColorRes is read directly rather than observed. The colour is re-read only on a pass
    // that carries 0x1 or 0x80000.
    if ((dirtyFlags and 0x88001L) != 0L) {
      ConnectionViewBindings.setTextColorFromResource(this.subtitleText, subtitleColorRes)
    }
    if ((dirtyFlags and 0x80003L) != 0L) {
      this.subtitleText.setText(subtitleRes)
    }
    // contentGroup and actionsLayout follow the same isRemoving value, but through different
    // helpers: setVisibleOrInvisible and setVisibleOrGone.
    if ((dirtyFlags and 0x82001L) != 0L) {
      ConnectionViewBindings.setVisibleOrInvisible(this.contentGroup, isContentVisible)
      ConnectionViewBindings.setVisibleOrGone(this.actionsLayout, isContentVisible)
    }
    if ((dirtyFlags and 0x80041L) != 0L) {
      ConnectionViewBindings.setVisibleOrGone(this.emptyGroup, isEmptyGroupVisible)
    }
    if ((dirtyFlags and 0x80801L) != 0L) {
      ConnectionViewBindings.setVisibleOrGone(this.nameText, isNameTextVisible)
    }
    if ((dirtyFlags and 0x80201L) != 0L) {
      ConnectionViewBindings.setVisibleOrGone(this.phoneText, isPhoneTextVisible)
    }
    // headerText follows isLoadingC alone, while footerText below shows when either isLoadingC or
    // isLoadingD is true.
    if ((dirtyFlags and 0x80021L) != 0L) {
      ConnectionViewBindings.setVisibleOrGone(this.headerText, isHeaderTextVisible)
    }
    if ((dirtyFlags and 0x80821L) != 0L) {
      // Example: with isLoadingC false and isLoadingD true, headerText is hidden, nameText shows,
      // and footerText still shows.
      ConnectionViewBindings.setVisibleOrGone(this.footerText, isHeaderTextVisible || isNameTextVisible)
    }
    // emailText shows the formatted location and roleText shows the care-team name; both come from
    // the one careTeamInfo read.
    if ((dirtyFlags and 0x80081L) != 0L) {
      TextViewBindingAdapter.setText(this.emailText, location)
      TextViewBindingAdapter.setText(this.roleText, name)
    }
    // addressText shows the item's address string; a null address is passed straight to the text
    // adapter.
    if ((dirtyFlags and 0x90001L) != 0L) {
      TextViewBindingAdapter.setText(this.addressText, address)
    }
  }

  /**
   * Returns true while any dirty bit is set, that is, from a setter, field change or invalidateAll
   * until executeBindings takes the flags.
   */
  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true
      }
    }
    return false
  }

  public override fun invalidateAll(): Unit {
    synchronized(this) {
          // Assigns rather than ORs. 0x80000 is contained in every mask of executeBindings, so
          // this one bit already forces every read and write block to run, including the block
          // that tests 0x80000 alone.
          mDirtyFlags = 0x80000L
    }
    requestRebind()
  }

  /**
   * Called for observables registered through updateRegistration. localFieldId is the slot given
   * at registration (0 for the item, 1 to 17 for its fields) and picks the handler that sets that
   * slot's dirty bit. Returning true asks for a rebind, and unknown slots return false.
   */
  public override fun onFieldChange(
    localFieldId: Int,
    `object`: Any?,
    fieldId: Int
  ): Boolean {
    // Each cast follows what its slot was registered with: slots 5, 10, 11 and 14 hold
    // ObservableBoolean, and the rest hold ObservableField.
    when (localFieldId) {
      0 -> {
        return onChangeUiState(`object` as CareTeamDetailsUiItem?, fieldId)
      }
      1 -> {
        return onChangeUiStateSubtitleRes(`object` as ObservableField<*>?, fieldId)
      }
      2 -> {
        return onChangeUiStateTertiaryButtonTextRes(`object` as ObservableField<*>?, fieldId)
      }
      3 -> {
        return onChangeUiStateDescriptionRes(`object` as ObservableField<*>?, fieldId)
      }
      4 -> {
        return onChangeUiStateShouldMakeCallBtnBeVisible(`object` as ObservableField<*>?, fieldId)
      }
      5 -> {
        return onChangeUiStateIsHeaderTextVisible(`object` as ObservableBoolean?, fieldId)
      }
      6 -> {
        return onChangeUiStateIsEmptyGroupVisible(`object` as ObservableField<*>?, fieldId)
      }
      7 -> {
        return onChangeUiStateCareTeamInfo(`object` as ObservableField<*>?, fieldId)
      }
      8 -> {
        return onChangeUiStateConsentCategories(`object` as ObservableField<*>?, fieldId)
      }
      9 -> {
        return onChangeUiStateIsPhoneTextVisible(`object` as ObservableField<*>?, fieldId)
      }
      10 -> {
        return onChangeUiStateIsButtonContainerVisible(`object` as ObservableBoolean?, fieldId)
      }
      11 -> {
        return onChangeUiStateIsNameTextVisible(`object` as ObservableBoolean?, fieldId)
      }
      12 -> {
        return onChangeUiStateShouldSendEmailBtnBeVisible(`object` as ObservableField<*>?, fieldId)
      }
      13 -> {
        return onChangeUiStateIsContentVisible(`object` as ObservableField<*>?, fieldId)
      }
      14 -> {
        return onChangeUiStateIsTertiaryButtonEnabled(`object` as ObservableBoolean?, fieldId)
      }
      15 -> {
        return onChangeUiStateSubtitleColorRes(`object` as ObservableField<*>?, fieldId)
      }
      16 -> {
        return onChangeUiStateAddress(`object` as ObservableField<*>?, fieldId)
      }
      17 -> {
        return onChangeUiStateTertiaryButtonIconRes(`object` as ObservableField<*>?, fieldId)
      }
    }
    return false
  }

  /**
   * Only fieldId 0, a change of the whole item, is handled; property-specific changes on the item
   * return false and cause no rebind.
   */
  private fun onChangeUiState(`object`: CareTeamDetailsUiItem?, fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x1L
        }
        return true
      }
    }
    return false
  }

  /**
   * Each field handler below has the same form: fieldId 0 sets the field's bit (1 shl slot, here
   * 0x2 for slot 1) and returns true, and any other fieldId returns false.
   */
  private fun onChangeUiStateSubtitleRes(`object`: ObservableField<*>?, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x2L
      }
      return true
    }
    return false
  }

  private fun onChangeUiStateTertiaryButtonTextRes(`object`: ObservableField<*>?, fieldId: Int):
      Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x4L
      }
      return true
    }
    return false
  }

  private fun onChangeUiStateDescriptionRes(`object`: ObservableField<*>?, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x8L
      }
      return true
    }
    return false
  }

  private fun onChangeUiStateShouldMakeCallBtnBeVisible(`object`: ObservableField<*>?,
      fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x10L
      }
      return true
    }
    return false
  }

  private fun onChangeUiStateIsHeaderTextVisible(`object`: ObservableBoolean?, fieldId: Int):
      Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x20L
      }
      return true
    }
    return false
  }

  private fun onChangeUiStateIsEmptyGroupVisible(`object`: ObservableField<*>?, fieldId: Int):
      Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x40L
      }
      return true
    }
    return false
  }

  private fun onChangeUiStateCareTeamInfo(`object`: ObservableField<*>?, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x80L
      }
      return true
    }
    return false
  }

  private fun onChangeUiStateConsentCategories(`object`: ObservableField<*>?, fieldId: Int):
      Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x100L
      }
      return true
    }
    return false
  }

  private fun onChangeUiStateIsPhoneTextVisible(`object`: ObservableField<*>?, fieldId: Int):
      Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x200L
      }
      return true
    }
    return false
  }

  private fun onChangeUiStateIsButtonContainerVisible(`object`: ObservableBoolean?, fieldId: Int):
      Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x400L
      }
      return true
    }
    return false
  }

  private fun onChangeUiStateIsNameTextVisible(`object`: ObservableBoolean?, fieldId: Int):
      Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x800L
      }
      return true
    }
    return false
  }

  private fun onChangeUiStateShouldSendEmailBtnBeVisible(`object`: ObservableField<*>?,
      fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x1000L
      }
      return true
    }
    return false
  }

  private fun onChangeUiStateIsContentVisible(`object`: ObservableField<*>?, fieldId: Int):
      Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x2000L
      }
      return true
    }
    return false
  }

  private fun onChangeUiStateIsTertiaryButtonEnabled(`object`: ObservableBoolean?, fieldId: Int):
      Boolean {
    // Sets 0x4000, which is part of mask 0x86001, so the tertiary button's visibility is
    // recomputed on the next pass.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x4000L
      }
      return true
    }
    return false
  }

  private fun onChangeUiStateSubtitleColorRes(`object`: ObservableField<*>?, fieldId: Int):
      Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x8000L
      }
      return true
    }
    return false
  }

  private fun onChangeUiStateAddress(`object`: ObservableField<*>?, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x10000L
      }
      return true
    }
    return false
  }

  private fun onChangeUiStateTertiaryButtonIconRes(`object`: ObservableField<*>?, fieldId: Int):
      Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x20000L
      }
      return true
    }
    return false
  }

  /**
   * Maps the two layout variable ids to their setters, 41 for the item and 34 for the view model.
   * Any other id returns false, so callers know the variable does not belong to this layout.
   */
  public override fun setVariable(
    variableId: Int,
    variable: Any?
  ): Boolean {
    var variableSet: Boolean = true
    if (41 == variableId) {
      this.setUiState(variable as CareTeamDetailsUiItem?)
    }
    else
    if (34 == variableId) {
      this.setViewModel(variable as CareTeamDetailsViewModel?)
    }
    else  {
      variableSet = false
    }
    return variableSet
  }

  /**
   * Reads viewModel and uiState when the click happens, not at bind time. Every case does nothing
   * when the view model is null.
   */
  public override fun onItemClick(callbackId: Int, view: View?): Unit {
    when (callbackId) {
      // Close action: tracks the button press, then navigates with SimpleNavigation(3).
      1 -> {
        val viewModel = this.viewModel
        if (viewModel != null) {
            viewModel.trackEvent("Interaction", "Button Press", "Close", null)
            viewModel.navigate(SimpleNavigation(3))
          }
      }
      // The tertiary button's action and label come from the view model's own state, not from the
      // bound uiState.
      2 -> {
        val viewModel = this.viewModel
        if (viewModel != null) {
            val state_viewModelUiState: CareTeamDetailsUiItem = viewModel.state
            // The label checks run in order: completed first, then cancelled by user or declined
            // by practice, then pending, and otherwise the send label.
            viewModel.trackEvent("Interaction", "Button Press", if (state_viewModelUiState.isCompleted()) "Remove connection"
            else if (state_viewModelUiState.isCancelledByUser() || state_viewModelUiState.isDeclinedByPractice()) "Resend connection request"
            else if (state_viewModelUiState.isPending()) "Cancel request"
            else  "Send connection request", null)
            // Completed opens NavigationAction with the parcelable care team. Pending runs a
            // ZalnoRexResponseLambda with 0, and every other state, including cancelled or
            // declined, runs it with 1; both go through runWhenConnected.
            if (state_viewModelUiState.isCompleted()) {
                viewModel.navigate(NavigationAction(state_viewModelUiState.parcelableCareTeam))
            }
            else if (state_viewModelUiState.isPending())
                viewModel.runWhenConnected(ZalnoRexResponseLambda(viewModel, 0))
            else
                viewModel.runWhenConnected(ZalnoRexResponseLambda(viewModel, 1))
          }
      }
      // Email action: the view model, the item, its careTeamInfo field and that field's value must
      // all be non-null; any null ends the click without tracking.
      3 -> {
        val viewModel = this.viewModel
        val uiState = this.uiState
        if (viewModel != null) {
          if (uiState != null) {
            val careTeamInfoField = uiState.careTeamInfo
            if (careTeamInfoField != null) {
              val careTeamInfo = careTeamInfoField.get()
              if (careTeamInfo != null) {
                  val emailAddress_viewModelAndUiStateCareTeamInfoEmailAddress =
                      careTeamInfo.emailAddress
                // In demo mode, no event is tracked and no navigation happens. Instead, a
                // single-button dialog built from three string resources, with NO_OP_SECOND as its
                // action, is posted to dialogEvents.
                if (FeatureFlags.demoMode) {
                    val demoModeDialog: SingleButtonDialogUiModel = SingleButtonDialogUiModel(viewModel.resourceProvider.getString(R.string.find_a_doctor_item_binding_message), viewModel.resourceProvider.getString(R.string.find_a_doctor_item_binding_title), viewModel.resourceProvider.getString(R.string.connection_task_button), EmptyActionLambda.NO_OP_SECOND)
                    viewModel.dialogEvents
                      .setValue(demoModeDialog)
                }
                else  {
                    // Outside demo mode, tracks an "Email" press, then navigates with
                    // NavigationAction2 carrying the email address and the value 7.
                    viewModel.trackEvent("Interaction", "Button Press", "Email", null)
                    viewModel.navigate(NavigationAction2(emailAddress_viewModelAndUiStateCareTeamInfoEmailAddress,
                        7))
                }
              }
            }
          }
        }
      }
      // Call action: uses the same null checks and demo-mode branch as the email case, but reads
      // the phone number, tracks "Call", passes 3 to NavigationAction2, and uses NO_OP_FIRST in
      // the dialog.
      4 -> {
        val viewModel = this.viewModel
        val uiState = this.uiState
        if (viewModel != null) {
          if (uiState != null) {
            val careTeamInfoField = uiState.careTeamInfo
            if (careTeamInfoField != null) {
              val careTeamInfo = careTeamInfoField.get()
              if (careTeamInfo != null) {
                  val phoneNumber_viewModelAndUiStateCareTeamInfoPhoneNumber =
                      careTeamInfo.phoneNumber
                if (FeatureFlags.demoMode) {
                    val demoModeDialog: SingleButtonDialogUiModel = SingleButtonDialogUiModel(viewModel.resourceProvider.getString(R.string.find_a_doctor_item_binding_message), viewModel.resourceProvider.getString(R.string.find_a_doctor_item_binding_title), viewModel.resourceProvider.getString(R.string.connection_task_button), EmptyActionLambda.NO_OP_FIRST)
                    viewModel.dialogEvents
                      .setValue(demoModeDialog)
                }
                else  {
                    viewModel.trackEvent("Interaction", "Button Press", "Call", null)
                    viewModel.navigate(NavigationAction2(phoneNumber_viewModelAndUiStateCareTeamInfoPhoneNumber,
                        3))
                }
              }
            }
          }
        }
      }
    }
  }

  /**
   * Shared by all instances and filled once when the class is loaded.
   */
  public companion object {
    /**
     * Maps view ids that carry no binding expression to slots 19 to 33 of the mapBindings array.
     * These slot numbers must match the indices the constructor reads.
     */
    @JvmField
    public val sViewsWithIds: SparseIntArray = SparseIntArray()

    init {
      sViewsWithIds.put(R.id.text_list_binding, 19)
      sViewsWithIds.put(R.id.toolbar2, 20)
      sViewsWithIds.put(R.id.text_list_binding_2, 21)
      sViewsWithIds.put(R.id.text_list_binding_6, 22)
      sViewsWithIds.put(R.id.text_list_binding_5, 23)
      sViewsWithIds.put(R.id.text_list_binding_3, 24)
      sViewsWithIds.put(R.id.care_team_details_activity_binding_2, 25)
      sViewsWithIds.put(R.id.care_team_details_activity_binding_3, 26)
      sViewsWithIds.put(R.id.care_team_details_activity_binding_4, 27)
      sViewsWithIds.put(R.id.care_team_details_activity_binding_6, 28)
      sViewsWithIds.put(R.id.care_team_details_activity_binding_5, 29)
      sViewsWithIds.put(R.id.care_team_details_activity_binding_7, 30)
      sViewsWithIds.put(R.id.care_team_details_activity_binding, 31)
      sViewsWithIds.put(R.id.progressIndicator, 32)
      sViewsWithIds.put(R.id.dividerView, 33)
    }
  }
}
