/*
 * Binds a terms-of-service link row for guest users, showing an underlined label read as a string
 * resource id from an observable field of the agreement item. setVariable and the field-change
 * callback set bits in mDirtyFlags, and executeBindings refreshes only what those bits cover. The
 * class is its own click callback through mClickListener, which the full bind hands to the
 * analytics adapter together with secondView. A click tracks an event and navigates with
 * FlowType.GuestRead and the agreement's type.
 */
package app.databinding

import app.agreement.FlowType
import app.agreement.ServiceAgreementUiItem
import app.binding.component.ClickTracker
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import app.ui.binding.ConnectionViewBindings
import com.galrario.features.account.guest.GuestAccountViewModel
import com.galrario.features.base.BaseViewModel
import app.binding.listeners.ClickListener
import app.binding.listeners.ItemClickCallback
import app.navigation.StartActivityNavigation
import app.ui.TextAppearance

class GuestTosBinding private constructor(component: DataBindingComponent,
    root: View, bindings: Array<Any?>) : SectionConsistencyBinding(component, root,
    bindings[0] as LinearLayout, bindings[1] as TextView), ItemClickCallback {
  /**
   * Bits: 0x1 name field changed, 0x2 agreement item set, 0x4 view model set, 0x8 full bind.
   */
  @JvmField
  var mDirtyFlags: Long = -1L
  @JvmField
  val mClickListener: ClickListener
  @JvmField
  var mConsentItemHandler: ServiceAgreementUiItem? = null
  @JvmField
  var mViewModel: GuestAccountViewModel? = null

  constructor(component: DataBindingComponent, root: View) : this(component, root,
      ViewDataBinding.mapBindings(component, root, 2, null, null))

  init {
    // executeBindings calls the component's analytics adapter, so a layout inflated without a
    // component fails here rather than at bind time.
    ensureBindingComponentIsNotNull(ClickTracker::class.java)
    this.secondView.setTag(null)
    (this.firstView as TextView).setTag(null)
    setRootTag(root)
    // listeners
    mClickListener = ClickListener(this, 1)
    invalidateAll()
  }

  public override fun invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L
    }
    requestRebind()
  }

  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
        if (mDirtyFlags != 0L) {
            return true
        }
    }
    return false
  }

  public override fun setVariable(variableId: Int, variable: Any?): Boolean  {
    var variableSet = true
    when (variableId) {
      47 -> {
        this.mConsentItemHandler = variable as ServiceAgreementUiItem?
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(47)
        super.requestRebind()
      }
      34 -> {
        // The view model only feeds the click handler, which reads it when the click happens, so
        // no view refresh depends on bit 0x4.
        this.mViewModel = variable as GuestAccountViewModel?
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(34)
        super.requestRebind()
      }
      else -> {
        variableSet = false
      }
    }
    return variableSet
  }

  protected override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    when (localFieldId) {
      0 -> {
        // Local field 0 is the agreement's name field, registered in executeBindings.
        return onChangeConsentItemHandlerName(`object` as ObservableField<Int>?, fieldId)
      }
    }
    return false
  }

  private fun onChangeConsentItemHandlerName(ConsentItemHandlerName: ObservableField<Int>?,
      fieldId: Int): Boolean {
    // Only a whole-value change (id 0) marks the name dirty; other property ids are ignored.
    if (fieldId != 0) {
      return false
    }
    synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x1L
    }
    return true
  }

  protected override fun executeBindings() {
    var dirtyFlags = 0L
    synchronized(this) {
        dirtyFlags = mDirtyFlags
        mDirtyFlags = 0L
    }
    var consentItemHandlerNameGet: Int? = null
    val consentItemHandler: ServiceAgreementUiItem? = mConsentItemHandler

    // 0xb covers the name field, the agreement item and the full bind.
    if ((dirtyFlags and 0xbL) != 0L) {
                var consentItemHandlerName: ObservableField<Int>? = null
                if (consentItemHandler != null) {
                    // read consentItemHandler.serviceAgreementName
                    consentItemHandlerName = consentItemHandler.serviceAgreementName
                }
            // Moves the observer from any previous field to the current one, or drops it when the
            // field is null, so later set() calls mark bit 0x1.
            updateRegistration(0, consentItemHandlerName)
                if (consentItemHandlerName != null) {
                    // read consentItemHandler.name.get()
                    consentItemHandlerNameGet = consentItemHandlerName.get()
                }
    }
    // Runs on a full bind: registers the click with analytics and styles the text as a link.
    if ((dirtyFlags and 0x8L) != 0L) {
        this.mBindingComponent.getAnalyticsAdapter().track(this.secondView, null, mClickListener)
        ConnectionViewBindings.applyTextAppearance(this.firstView as TextView, TextAppearance.Link)
    }
    if ((dirtyFlags and 0xbL) != 0L) {
        val textView = this.firstView as TextView
        // the name is a string resource id; 0 leaves the text unchanged
        if (consentItemHandlerNameGet != null && consentItemHandlerNameGet != 0) {
            val string = SpannableString(textView.getResources().getString(consentItemHandlerNameGet))
            // The span covers the whole string, so the entire label is underlined.
            string.setSpan(UnderlineSpan(), 0, string.length, 17)
            textView.setText(string)
        }
    }
  }

  // Listener Stub Implementations

  public override fun onItemClick(sourceId: Int, view: View?): Unit {
    // localize variables for thread safety
    // consentItemHandler
    val consentItemHandler = mConsentItemHandler
    // viewModel
    val viewModel: BaseViewModel? = mViewModel
    // If either the view model or the agreement item is missing, the click does nothing, not even
    // tracking.
    if (viewModel != null && consentItemHandler != null) {
        // Read at click time, so navigation uses the agreement type current when the row is
        // tapped.
        val type = consentItemHandler.serviceAgreementUiType
        viewModel.trackEvent("Interaction", "Button Press", "ToS (guest user)", null)
        viewModel.navigate(StartActivityNavigation(FlowType.GuestRead, type))
    }
  }
}
