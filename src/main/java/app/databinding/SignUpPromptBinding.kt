/*
 * Binds a guest-account screen to a GuestAccountUiItem state and a GuestAccountViewModel. The
 * state chooses the header colors, which images show and the status text, and a button click
 * tracks an event and navigates to sign-in. setAccountState and a change reported by the observed
 * state set bit 0x1, setViewModel sets 0x2 and invalidateAll sets 0x4. executeBindings takes and
 * clears the bits under the lock. Nothing in executeBindings reads 0x2, since onItemClick reads
 * mViewModel only when clicked.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.binding.component.ClickTracker
import app.binding.listeners.ClickListener
import app.binding.listeners.ItemClickCallback
import app.guest.ui.GuestAccountUiItem
import app.navigation.SignInNavigation
import app.ui.TextAppearance
import app.ui.binding.ConnectionViewBindings
import com.airbnb.epoxy.EpoxyRecyclerView
import com.galrario.features.account.guest.GuestAccountViewModel
import com.galrario.features.base.BaseViewModel

class SignUpPromptBinding private constructor(component: DataBindingComponent?,
                                              root: View,
                                              bindings: Array<Any?>) :
    GuestAccountBinding(
        component,
        root,
        bindings[8] as Button,
        bindings[0] as ConstraintLayout,
        bindings[3] as ImageView,
        bindings[4] as ImageView,
        bindings[5] as ImageView,
        bindings[13] as EpoxyRecyclerView,
        bindings[1] as Toolbar,
        bindings[6] as TextView,
        bindings[7] as TextView,
        bindings[2] as TextView,
        bindings[9] as TextView
    ), ItemClickCallback {
  @JvmField
  var mDirtyFlags: Long = -1L

  @JvmField
  val mCallback80: ClickListener

  constructor(component: DataBindingComponent?, root: View) :
      this(component, root, ViewDataBinding.mapBindings(component, root, 15, null, kernel))

  init {
    // executeBindings calls mBindingComponent.analyticsAdapter, so a missing component fails at
    // construction.
    ensureBindingComponentIsNotNull(ClickTracker::class.java)
    signOutButton.setTag(null)
    rootLayout.setTag(null)
    avatarImage.setTag(null)
    backgroundImage.setTag(null)
    logoImage.setTag(null)
    toolbar.setTag(null)
    nameText.setTag(null)
    emailText.setTag(null)
    roleText.setTag(null)
    statusText.setTag(null)
    setRootTag(root)
    // Source id 1 routes the sign-in click back to onItemClick.
    mCallback80 = ClickListener(this, 1)
    invalidateAll()
  }

  override fun setViewModel(viewModel: GuestAccountViewModel?) {
    this.mViewModel = viewModel
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x2L
    }
    notifyPropertyChanged(34)
    super.requestRebind()
  }

  override fun setAccountState(accountState: GuestAccountUiItem?) {
    // Registering first points local field 0 at the new state, so its later property changes reach
    // onFieldChange. Passing null drops the observation.
    updateRegistration(0, accountState)
    this.mAccountState = accountState
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x1L
    }
    notifyPropertyChanged(47)
    super.requestRebind()
  }

  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true
      }
    }
    return false
  }

  override fun invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L
    }
    requestRebind()
  }

  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    when (localFieldId) {
      0 -> {
        return onChangeAccountState(`object` as GuestAccountUiItem?, fieldId)
      }
    }
    return false
  }

  private fun onChangeAccountState(AccountState: GuestAccountUiItem?, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x1L
      }
      return true
    }
    return false
  }

  override fun setVariable(variableId: Int, variable: Any?): Boolean {
    if (47 == variableId) {
      setAccountState(variable as GuestAccountUiItem?)
    } else if (34 == variableId) {
      setViewModel(variable as GuestAccountViewModel?)
    } else {
      return false
    }
    return true
  }

  override fun onItemClick(sourceId: Int, view: View) {
    // Reads mViewModel at click time, so a view model set after binding is used without a rebind.
    // With none set, the click does nothing.
    val viewModel: BaseViewModel? = mViewModel
    if (viewModel != null) {
      viewModel.trackEvent("Interaction", "Button Press", "Sign up or sign in", null)
      viewModel.navigate(SignInNavigation(false))
    }
  }

  public override fun executeBindings() {
    val dirtyFlags: Long
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0L
    }

    val AccountState = mAccountState
    val accountStateChanged = dirtyFlags and 0x5L
    var active = false
    val name: String?
    val inactive: Boolean
    // Example: a state with isSmallScreen true and a version gives active true, inactive false and
    // a non-null name. A null state gives active false, inactive true and name null. When 0x5 is
    // clear, these values are not used.
    if (accountStateChanged != 0L) {
      if (AccountState != null) {
        active = AccountState.isSmallScreen
        name = AccountState.version
      } else {
        name = null
      }
      inactive = !active
    } else {
      name = null
      inactive = false
    }
    // The click hookup through mCallback80 and the text styles are applied once per full rebind,
    // not on state changes.
    if ((dirtyFlags and 0x4L) != 0L) {
      ConnectionViewBindings.applyTextAppearance(signOutButton, TextAppearance.ButtonNormal)
      mBindingComponent.analyticsAdapter.track(signOutButton, null, mCallback80)
      ConnectionViewBindings.applyTextAppearance(nameText, TextAppearance.Heading1)
      val paragraph = TextAppearance.Paragraph
      ConnectionViewBindings.applyTextAppearance(emailText, paragraph)
      ConnectionViewBindings.applyTextAppearance(roleText, TextAppearance.Heading3)
      ConnectionViewBindings.applyTextAppearance(statusText, paragraph)
    }
    if (accountStateChanged != 0L) {
      val headerContext = rootLayout.context
      // Active picks the sign_up_prompt_binding color for both root and toolbar and shows only
      // logoImage. Inactive picks the other color and shows avatarImage and backgroundImage
      // instead.
      rootLayout.setBackgroundColor(if (active) headerContext.getColor(R.color.sign_up_prompt_binding) else headerContext.getColor(R.color.option_constants_fifth_option))
      ConnectionViewBindings.setVisibleOrGone(avatarImage, inactive)
      ConnectionViewBindings.setVisibleOrGone(backgroundImage, inactive)
      ConnectionViewBindings.setVisibleOrGone(logoImage, active)
      val toolbarContext = toolbar.context
      toolbar.setBackgroundColor(if (active) toolbarContext.getColor(R.color.sign_up_prompt_binding) else toolbarContext.getColor(R.color.option_constants_fifth_option))
      // A null name leaves statusText with whatever text it already had.
      if (name != null) {
        statusText.setText(statusText.context.getString(R.string.sign_up_prompt_binding, name))
      }
    }
  }

  companion object {
    /**
     * View ids found by lookup, each with its slot in the array built by mapBindings.
     */
    @JvmField
    val kernel: SparseIntArray = SparseIntArray()

    init {
      kernel.put(R.id.divider2, 10)
      kernel.put(R.id.sign_up_prompt_binding, 11)
      kernel.put(R.id.connection_status_binding_impl, 12)
      kernel.put(R.id.sign_up_prompt_binding_2, 13)
      kernel.put(R.id.sign_up_prompt_binding_3, 14)
    }
  }
}
