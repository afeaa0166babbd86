/*
 * Binds one care team entry to an item layout. It shows the entry's name and two address lines,
 * sets the main button's label and visibility from the entry's request state, and shows a progress
 * bar from the entry's isChecked observable. Setters and observable changes only OR bits into
 * dirtyFlags and ask for a rebind; executeBindings later takes and clears those bits under the
 * lock and updates just the views whose inputs changed. The view model set through setVariable is
 * read only by onItemClick, which sends the primary button to cancel or send a request and the
 * secondary button to the details screen.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.viewModelScope
import app.binding.component.ClickTracker
import app.binding.listeners.ClickListener
import app.binding.listeners.ItemClickCallback
import app.careteam.CareTeamUiItem
import app.careteam.pendingZalnoRex
import app.chart.FeatureFlags
import app.createaccount.ConditionalCallbackLambda
import app.list.InlineErrorEvent
import app.list.ShareContent
import app.navigation.NavigationAction2
import app.zalnorex.usecase.InitiationSource
import app.zalnorex.usecase.RequestStatus
import app.ui.DialogConfigs
import app.ui.TextAppearance
import app.ui.binding.ConnectionViewBindings
import network.NetworkFailure
import network.NetworkMessage
import network.NoInternet
import com.galrario.features.base.BaseViewModel
import com.galrario.features.careTeam.CareTeamViewModel
import kotlinx.coroutines.launch

/**
 * The Data Binding of Care team item.
 */
public class CareTeamItemBinding private constructor(
  bindingComponent: DataBindingComponent?,
  root: View,
  bindings: Array<Any?>
) : ContentBaseBinding(bindingComponent, root, bindings[5] as Button, bindings[4] as Button,
    bindings[6] as ProgressBar, bindings[3] as TextView, bindings[2] as TextView, bindings[1] as TextView),
    ItemClickCallback {
  /**
   * Pending-change bits: 0x1 showConsentAction changed, 0x2 isChecked changed, 0x4 item set, 0x8
   * enabled flag set, 0x10 view model set, 0x20 full rebind. It starts as all ones, and the
   * constructor's invalidateAll replaces that with 0x20.
   */
  @JvmField
  var dirtyFlags: Long = -1L

  /**
   * Listener id 2, attached to the primary button on a full rebind; onItemClick takes the
   * cancel-or-send path for this id.
   */
  @JvmField
  val viewCallback: ClickListener

  /**
   * Listener id 1, attached to the secondary button; onItemClick opens the details screen for this
   * id.
   */
  @JvmField
  val cancelCallback: ClickListener

  /**
   * mapBindings fills an array of 8 views from the layout's tags and the ids in sViewsWithIds; the
   * private constructor hands slots 1 to 6 to the base class and treats slot 0 as the root layout.
   */
  public constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root,
      ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds))

  init {
    // This check comes first because every full rebind reaches the binding component's
    // analyticsAdapter. The view tags below were needed only to find the views in mapBindings, so
    // they are cleared before the root gets its own binding tag.
    ensureBindingComponentIsNotNull(ClickTracker::class.java)
    (this.primaryView as Button).setTag(null)
    (this.secondaryView as Button).setTag(null)
    (bindings[0] as ConstraintLayout).setTag(null)
    (this.mExtraView as ProgressBar).setTag(null)
    this.titleText.setTag(null)
    this.subtitleText.setTag(null)
    this.footerText.setTag(null)
    setRootTag(root)
    // listeners
    viewCallback = ClickListener(this, 2)
    cancelCallback = ClickListener(this, 1)
    // Queues the first rebind; no view shows data until executeBindings runs with the 0x20 bit.
    invalidateAll()
  }

  public override fun invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs: 0x20 is in every mask executeBindings tests, so the other
        // bits would add nothing.
        dirtyFlags = 0x20L
    }
    requestRebind()
  }

  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
        // Stays true from any setter or observable change until executeBindings clears the flags.
        if (dirtyFlags != 0L) {
            return true
        }
    }
    return false
  }

  public override fun setVariable(variableId: Int, variable: Any?): Boolean  {
    var variableSet = true
    when (variableId) {
      // Variable id 47 is the CareTeamUiItem; bit 0x4 refreshes the texts, the button label and
      // visibility, and the progress bar.
      47 -> {
        this.mHeaderView = variable as CareTeamUiItem?
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        notifyPropertyChanged(47)
        super.requestRebind()
      }
      // Id 59 is the enabled flag; bit 0x8 reaches only the title visibility check (mask 0x28).
      59 -> {
        this.mEnabledFlag = variable as Boolean?
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x8L
        }
        notifyPropertyChanged(59)
        super.requestRebind()
      }
      // Id 34 is the view model. Bit 0x10 is in no mask, so the rebind updates no view, and the
      // new value is read on the next click.
      34 -> {
        this.mConnectionState = variable as CareTeamViewModel?
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x10L
        }
        notifyPropertyChanged(34)
        super.requestRebind()
      }
      else -> variableSet = false
    }
    // A false result tells the caller that this binding has no variable with that id.
    return variableSet
  }

  public override fun executeBindings() {
    var headerViewName: String? = null
    var buttonTextRes: Int = 0
    var buttonVisible: Boolean = false
    var loading: Boolean = false
    var fullAddress: String? = null
    var streetAddress: String? = null
    val dirtyFlagsLocal: Long
    synchronized(this) {
        // The flags are copied and cleared under the lock, so changes that arrive during binding
        // set fresh bits for the next pass instead of being lost.
        dirtyFlagsLocal = dirtyFlags
        dirtyFlags = 0
    }
    val headerView = this.mHeaderView as CareTeamUiItem?
    val enabledFlag = this.mEnabledFlag as Boolean?
    if ((dirtyFlagsLocal and 0x27L) != 0L) {
      // This runs for a new item (0x4), a showConsentAction change (0x1) or a full rebind.
      // Registering points the HEADER_VIEW slot at the current item's observable, so its later
      // changes call onChangeHeaderView. A null item leaves buttonVisible false.
      if ((dirtyFlagsLocal and 0x25L) != 0L) {
        val headerViewButtonVisible = headerView?.showConsentAction
        updateRegistration(HEADER_VIEW, headerViewButtonVisible)
        if (headerViewButtonVisible != null) {
          buttonVisible = headerViewButtonVisible.get()
        }
      }
      if ((dirtyFlagsLocal and 0x24L) != 0L) {
        var headerViewCity: String? = null
        var headerViewState: String? = null
        var headerViewZip: String? = null
        var headerViewAddress1: String? = null
        var headerViewAddress2: String? = null
        // With a null item, the name stays null and both format strings below receive only null
        // arguments.
        if (headerView != null) {
          headerViewName = headerView.name
          // pending requests offer a cancel, user-cancelled or rejected ones a reselect, everything else a send
          buttonTextRes = (if (headerView.isPending())
              R.string.care_team_item_binding
          else
              (if ((headerView.zalnoRexStatus == RequestStatus.Cancelled) || (headerView.zalnoRexStatus == RequestStatus.Rejected))
                  (if (headerView.zalnoRexType == InitiationSource.UserInitiated)
                      R.string.care_team_item_binding_2
                      else R.string.care_team_item_binding_3)
                      else R.string.care_team_item_binding_3))
          headerViewState = headerView.state
          headerViewCity = headerView.city
          headerViewZip = headerView.zip
          headerViewAddress1 = headerView.address1
          headerViewAddress2 = headerView.address2
        }
        // titleText gets city, state and zip, and subtitleText gets the two street lines, each
        // formatted from its own view's resources.
        fullAddress = this.titleText.resources.getString(R.string.care_team_details_activity_binding_location, headerViewCity, headerViewState, headerViewZip)
        streetAddress = this.subtitleText.resources.getString(R.string.care_team_item_binding_street_address, headerViewAddress1, headerViewAddress2)
      }
      if ((dirtyFlagsLocal and 0x26L) != 0L) {
        // The item's isChecked observable is registered under the slot named ENABLED_FLAG, so its
        // changes land in onChangeEnabledFlag and set bit 0x2.
        val headerViewLoading = headerView?.isChecked
        updateRegistration(ENABLED_FLAG, headerViewLoading)
        if (headerViewLoading != null) {
          loading = headerViewLoading.get()
        }
      }
    }
    val enabledFlagDirty = dirtyFlagsLocal and 0x28L
    // safeUnbox turns a null flag into false; when neither 0x8 nor 0x20 is set, showTitle is not
    // used.
    val showTitle = if (enabledFlagDirty != 0L) safeUnbox(enabledFlag) else false
    // Text styles and click tracking read no bound variable, so they run only on a full rebind,
    // such as the first one.
    if ((dirtyFlagsLocal and 0x20L) != 0L) {
      ConnectionViewBindings.applyTextAppearance(this.primaryView as Button, TextAppearance.ButtonSmall)
      this.mBindingComponent.analyticsAdapter.track(this.primaryView as Button, null, viewCallback)
      ConnectionViewBindings.applyTextAppearance(this.secondaryView as Button, TextAppearance.ButtonSmall)
      this.mBindingComponent.analyticsAdapter.track(this.secondaryView as Button, null, cancelCallback)
      ConnectionViewBindings.applyTextAppearance(this.titleText, TextAppearance.Paragraph)
      ConnectionViewBindings.applyTextAppearance(this.subtitleText, TextAppearance.Paragraph)
      ConnectionViewBindings.applyTextAppearance(this.footerText, TextAppearance.Heading2)
    }
    // Each block below writes only the views fed by its bits; for example, a flag set of just 0x1
    // updates only the primary button's visibility.
    if ((dirtyFlagsLocal and 0x24L) != 0L) {
      (this.primaryView as Button).setText(buttonTextRes)
      TextViewBindingAdapter.setText(this.titleText, fullAddress)
      TextViewBindingAdapter.setText(this.subtitleText, streetAddress)
      TextViewBindingAdapter.setText(this.footerText, headerViewName)
    }
    if ((dirtyFlagsLocal and 0x25L) != 0L) {
      ConnectionViewBindings.setVisibleOrInvisible(this.primaryView as Button, buttonVisible)
    }
    if ((dirtyFlagsLocal and 0x26L) != 0L) {
      ConnectionViewBindings.setVisibleOrGone(this.mExtraView as ProgressBar, loading)
    }
    if (enabledFlagDirty != 0L) {
      ConnectionViewBindings.setVisibleOrGone(this.titleText, showTitle)
    }
  }
  /**
   * Only field id 0 sets the showConsentAction bit; any other field id returns false and schedules
   * no rebind.
   */
  private fun onChangeHeaderView(HeaderViewIndex: Int): Boolean {
    when (HeaderViewIndex) {
      0 -> {
          synchronized(this) {
              dirtyFlags = dirtyFlags or 0x1L
          }
          return true
      }
    }
    return false
  }
  /**
   * Id 1 comes from the secondary button and id 2 from the primary button; any other id does
   * nothing.
   */
  override fun onItemClick(callbackArg_0: Int, callbackArg_1: View) {
    if (callbackArg_0 != 1) {
      if (callbackArg_0 == 2) {
        val mHeaderView: CareTeamUiItem? = this.mHeaderView as CareTeamUiItem?
        val mViewModel: CareTeamViewModel? = this.mConnectionState as CareTeamViewModel?
        if (mViewModel != null) {
          // Precondition: an item must be bound whenever a view model is, because the item is
          // asserted non-null here.
          val currentClickedItem = mHeaderView!!
          val isPending = currentClickedItem.isPending()
          val messageDisplay = NetworkMessage
          val bannerDisplay = NoInternet
          val events = mViewModel.eventLiveData
          // A pending request is cancelled through a dialog when demo mode is on or the network is
          // available.
          if (isPending) {
            mViewModel.trackEvent("Interaction", "Button Press", "Cancel request", null)
            // Always a NoConnectionDialog, so with no connection and outside demo mode the alert
            // is tracked and the error dialog is shown; the banner and message
            // branches are never taken.
            val display: Any = NetworkFailure()
            // retry is passed to showErrorDialog inside a ConditionalCallbackLambda and reopens
            // the cancel dialog for the same item.
            val retry = { mViewModel.showCancelDialog(currentClickedItem) }
            if (FeatureFlags.demoMode || mViewModel.isNetworkAvailable()) {
              mViewModel.showCancelDialog(currentClickedItem)
            } else {
              if (display !is NoInternet) {
                mViewModel.trackAlert("Alert - No internet connection. Please connect to the internet and try again",
                    "my_care_team")
              }
              if (display == bannerDisplay) {
                mViewModel.trackEvent("Network", "Error", "No internet", null)
                val style = DialogConfigs.noInternet
                style.colorRes = R.color.load_doctors_job_res_id
                events.postValue(InlineErrorEvent(style, null))
              } else if (display == messageDisplay) {
                events.setValue(ShareContent(mViewModel.resourceProvider.getString(R.string.load_doctor_details_value)))
              } else {
                mViewModel.showErrorDialog(0, 0, ConditionalCallbackLambda(3, retry), 0,
                    ConditionalCallbackLambda(4, null), false, "my_care_team")
              }
            }
          } else if (currentClickedItem.zalnoRexStatus == RequestStatus.Unknown
              || listOf(RequestStatus.Rejected, RequestStatus.Cancelled).contains(currentClickedItem.zalnoRexStatus) && !currentClickedItem.isDeleted) {
            // This branch is reached when the status is Unknown, or when it is Rejected or
            // Cancelled and the item is not deleted. Because && binds tighter than ||, an Unknown
            // item is sent even when it is deleted. In demo mode the item is marked pending in the
            // view model's scope, with no tracking and no network check.
            if (FeatureFlags.demoMode) {
              mViewModel.viewModelScope.launch {
                pendingZalnoRex(mViewModel, currentClickedItem)
              }
            } else {
              mViewModel.trackEvent("Interaction", "Button Press", "Send request", null)
              val display: Any = NetworkFailure()
              // Offline handling matches the cancel path, with updateZalnoRex as the action the
              // error dialog retries.
              val retry = { mViewModel.updateZalnoRex(currentClickedItem) }
              if (FeatureFlags.demoMode || mViewModel.isNetworkAvailable()) {
                mViewModel.updateZalnoRex(currentClickedItem)
              } else {
                if (display !is NoInternet) {
                  mViewModel.trackAlert("Alert - No internet connection. Please connect to the internet and try again",
                      "my_care_team")
                }
                if (display == bannerDisplay) {
                  mViewModel.trackEvent("Network", "Error", "No internet", null)
                  val style = DialogConfigs.noInternet
                  style.colorRes = R.color.load_doctors_job_res_id
                  events.postValue(InlineErrorEvent(style, null))
                } else if (display == messageDisplay) {
                  events.setValue(ShareContent(mViewModel.resourceProvider.getString(R.string.load_doctor_details_value)))
                } else {
                  mViewModel.showErrorDialog(0, 0, ConditionalCallbackLambda(3, retry), 0,
                      ConditionalCallbackLambda(4, null), false, "my_care_team")
                }
              }
            }
          }
        }
      }
    } else {
      // Id 1 navigates to the details for the item's id. It needs both the item and the view
      // model; otherwise the click is dropped.
      val mHeaderView: CareTeamUiItem? = this.mHeaderView as CareTeamUiItem?
      val mViewModel: CareTeamViewModel? = this.mConnectionState as CareTeamViewModel?
      if (mViewModel != null && mHeaderView != null) {
        val careTeamId = mHeaderView.id
        val state = mViewModel.state
        state.showAddButton.set(true)
        mViewModel.trackEvent("Interaction", "Button Press", "View care team details", null)
        state.showAddButton.set(false)
        mViewModel.navigate(NavigationAction2(careTeamId, 1))
      }
    }
  }
  /**
   * The slot id identifies which registered observable changed; a true result makes the binding
   * schedule a rebind.
   */
  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    when (localFieldId) {
      HEADER_VIEW -> {
        return onChangeHeaderView(fieldId)
      }
      ENABLED_FLAG -> {
        return onChangeEnabledFlag(`object`, fieldId)
      }
    }
    return false
  }
  /**
   * Only field id 0 sets bit 0x2, which refreshes the progress bar on the next pass.
   */
  private fun onChangeEnabledFlag(EnabledFlag: Any?, fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
          synchronized(this) {
              dirtyFlags = dirtyFlags or 0x2L
          }
          return true
      }
    }
    return false
  }

  companion object {
    private const val HEADER_VIEW: Int = 0

    private const val ENABLED_FLAG: Int = 1

    @JvmField
    val sViewsWithIds: SparseIntArray = SparseIntArray()

    init {
      // The view with this id fills slot 7 of the mapBindings array; this class reads no slot
      // above 6.
      sViewsWithIds.put(R.id.care_team_item_binding, 7)
    }
  }
}
