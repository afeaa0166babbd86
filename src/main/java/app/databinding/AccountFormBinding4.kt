/*
 * Binds a SettingsState to an account form: it shows or hides the submit button, the input group
 * and the progress bar, and fills the error text. It also applies fixed text appearances. Two
 * dirty bits drive the work: 0x1 means the view model changed, and 0x2 means a full invalidation.
 * setViewModel registers the model as observed field 0, so its change callbacks reach
 * onFieldChange and set 0x1 again. executeBindings takes a snapshot of the bits under the lock,
 * clears them, and updates only the views those bits cover.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.ui.binding.ConnectionViewBindings
import com.galrario.features.common.account.AccountFieldEditText
import app.model.settings.SettingsState
import app.ui.TextAppearance

public class AccountFormBinding4 private constructor(
  bindingComponent: DataBindingComponent,
  root: View,
  bindings: Array<Any?>
) : AccountFormBinding3(bindingComponent, root, bindings[7] as Button,
    bindings[5] as AccountFieldEditText, bindings[4] as AccountFieldEditText,
    bindings[3] as AccountFieldEditText, bindings[8] as Group, bindings[6] as ProgressBar,
    bindings[9] as Toolbar, bindings[2] as TextView, bindings[1] as TextView) {
  /**
   * Starts at -1, so every bit is set until the init block's invalidateAll replaces it with 0x2.
   */
  public var mDirtyFlags: Long = -1

  /**
   * Maps 14 views from the root; sViewsWithIds adds the id-only views at indices 9 to 13, and
   * index 9 is cast to the Toolbar passed to the superclass.
   */
  public constructor(bindingComponent: DataBindingComponent, root: View) : this(
      bindingComponent, root,
      ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds))

  /**
   * Clears the tags that mapBindings used to find each view, tags the root with this binding, and
   * then schedules the first bind.
   */
  init {
    this.submitButton.setTag(null)
    this.emailField.setTag(null)
    this.passwordField.setTag(null)
    this.confirmPasswordField.setTag(null)
    this.inputGroup.setTag(null)
    (bindings[0] as ConstraintLayout).setTag(null)
    this.progressBar.setTag(null)
    this.errorText.setTag(null)
    this.helperText.setTag(null)
    setRootTag(root)
    invalidateAll()
  }

  /**
   * Replaces the bits with 0x2 alone, yet the model block still runs, because executeBindings
   * tests it with mask 0x3.
   */
  override fun invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L
    }
    requestRebind()
  }

  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true
      }
    }
    return false
  }

  /**
   * Only id 47 is handled; other ids return false. A non-null value that is not a SettingsState
   * throws ClassCastException in the cast.
   */
  override fun setVariable(variableId: Int, variable: Any?): Boolean  {
    var variableSet = true
    if (47 == variableId) {
      setViewModel(variable as SettingsState?)
    }
    else {
      variableSet = false
    }
    return variableSet
  }

  /**
   * The observable is registered before it is stored, so later property changes route through
   * onFieldChange with localFieldId 0.
   */
  public override fun setViewModel(ViewModel: SettingsState?) {
    updateRegistration(0, ViewModel)
    this.mViewModel = ViewModel
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x1L
    }
    notifyPropertyChanged(47)
    super.requestRebind()
  }

  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    when (localFieldId) {
      0 -> {
        return onChangeViewModel(`object`, fieldId)
      }
    }
    return false
  }
  /**
   * Only fieldId 0 marks the model dirty; any other property id returns false and causes no
   * rebind.
   */
  private fun onChangeViewModel(ViewModel: Any?, fieldId: Int): Boolean {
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
   * The flags are copied and zeroed under the lock, so a change that arrives during binding sets
   * fresh bits for the next pass instead of being lost.
   */
  public override fun executeBindings() {
    var mDirtyFlags: Long
    synchronized(this) {
      mDirtyFlags = this.mDirtyFlags
      this.mDirtyFlags = 0
    }
    var viewModelObj: SettingsState? = null
    var viewModelShowForm: Boolean = false
    var viewModelUserMessage: String? = null
    var viewModelShowProgress: Boolean = false
    var viewModelShowSubmit: Boolean = false
    viewModelObj = this.mViewModel
    // Example: flags 0x1 run this block and the visibility block but skip styling; flags 0x2 run
    // all three.
    if ((mDirtyFlags and 0x3L) != (0).toLong()) {
      // With a null model every value keeps its default of false or null, so all three
      // visibilities get false and the error text falls back.
      if (viewModelObj != null) {
        // read viewModel.showForm: the form is hidden while the screen-wide loading shows
        viewModelShowForm = !viewModelObj.isVisible
        // read viewModel.userMessage: the password requirements label
        viewModelUserMessage = viewModelObj.label
        // read viewModel.showProgress
        viewModelShowProgress = viewModelObj.isVisible || viewModelObj.isLoading
        // read viewModel.showSubmit
        viewModelShowSubmit = viewModelObj.isEnabled
      }
    }
    // Text appearances are fixed, so they are applied only on a full invalidation, not on every
    // model change.
    if ((mDirtyFlags and 0x2L) != (0).toLong()) {
      ConnectionViewBindings.applyTextAppearance(this.submitButton, TextAppearance.ButtonNormal)
      ConnectionViewBindings.applyTextAppearanceToChildren(this.emailField, TextAppearance.Heading3)
      ConnectionViewBindings.applyTextAppearanceToChildren(this.passwordField, TextAppearance.Heading3)
      ConnectionViewBindings.applyTextAppearanceToChildren(this.confirmPasswordField, TextAppearance.Heading3)
      ConnectionViewBindings.applyTextAppearance(this.errorText, TextAppearance.Paragraph)
      ConnectionViewBindings.applyTextAppearance(this.helperText, TextAppearance.Heading3)
    }
    if ((mDirtyFlags and 0x3L) != (0).toLong()) {
      ConnectionViewBindings.setVisibleOrGone(this.submitButton, viewModelShowSubmit)
      ConnectionViewBindings.setVisibleOrGone(this.inputGroup, viewModelShowForm)
      ConnectionViewBindings.setVisibleOrGone(this.progressBar, viewModelShowProgress)
      // isNullOrEmpty sends both null and "" to the fallback string.
      val errorText = this.errorText
      // falls back to the generic error text when there is no message
      errorText.setText(if (viewModelUserMessage.isNullOrEmpty()) errorText.getContext().getString(R.string.account_form_binding4) else viewModelUserMessage)
    }
  }
  companion object {
    /**
     * Maps view ids to binding indices for views that have ids but no expressions; only index 9
     * reaches the constructor.
     */
    @JvmField val sViewsWithIds: SparseIntArray = SparseIntArray()

    init {
        sViewsWithIds.apply {
            put(R.id.toolbar2, 9)
            put(R.id.action_list_binding_2, 10)
            put(R.id.account_form_binding4, 11)
            put(R.id.progressIndicator, 12)
            put(R.id.dividerView, 13)
        }
    }
  }
}
