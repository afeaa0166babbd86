/*
 * Binds one check box row of a multiple-choice list to a VelteNiaItem, a label and a
 * VelteNiaViewModel, and turns a click into a new result on the view model. The setters set bit
 * 0x1 for the view model, 0x2 for the item and 0x4 for the label, and invalidateAll sets 0x8.
 * Nothing is registered as an observable, so onFieldChange always returns false and rebinds come
 * only from setVariable.
 */
package app.databinding

import android.os.Looper
import app.ui.TextAppearance
import android.text.SpannableString
import android.view.View
import android.widget.CheckBox
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.base.ShowResultRunnable
import app.binding.component.ClickTracker
import app.binding.listeners.ClickListener
import app.binding.listeners.ItemClickCallback
import app.list.SuccessResult
import app.patient.VelteNiaItem
import app.ui.binding.ConnectionViewBindings
import com.galrario.features.velteNia.VelteNiaViewModel

class VelteNiaReasonBindingImpl(component: DataBindingComponent, view: View) :
  ListItemMultipleChoiceBinding(component, view,
    ViewDataBinding.mapBindings(component, view, 1, null, null)[0] as CheckBox?
  ), ItemClickCallback {
  var dirtyFlags: Long = -1
  val mboundView0: ClickListener

  /**
   * The click needs the view model, the item and the view to all be non-null. It marks the shared
   * state active, unverified and unlocked, rebuilds assignedDoctors, and publishes a
   * SuccessResult.
   */
  override fun onItemClick(position: Int, view: View?) {
    val viewModel = mInteraction
    val uiModel = mItem
    if (viewModel != null && uiModel != null && view != null) {
      val isSelected = view.isSelected
      val reason = uiModel.issue

      viewModel.velteNiaData.let { state ->
        state.active = true
        state.verified = false
        state.locked = false
        // Items are matched by reference on issue. The new checked value is the negation of the
        // view's selected state, so a selected row becomes an unchecked copy. Other items are kept
        // as they are.
        state.assignedDoctors = (state.assignedDoctors as List<VelteNiaItem>).map { sleepChoice ->
          if (sleepChoice.issue === reason) VelteNiaItem(sleepChoice.title, sleepChoice.issue, !isSelected)
          else sleepChoice
        }.toMutableList()

        val result = SuccessResult(state)

        // LiveData's value setter must run on the main thread, so calls from other threads post a
        // ShowResultRunnable through the main-thread executor instead.
        if (Looper.myLooper() == Looper.getMainLooper()) viewModel.resultLiveData.value = result
        else viewModel.executors().mainThread.execute(ShowResultRunnable(viewModel, result))
      }
    }
  }

  private fun setViewModel(viewModel: VelteNiaViewModel?) {
    this.mInteraction = viewModel
    synchronized(this) { dirtyFlags = dirtyFlags or 0x1 }
    notifyPropertyChanged(34)
    super.requestRebind()
  }

  private fun setItem(uiModel: VelteNiaItem?) {
    this.mItem = uiModel
    synchronized(this) { dirtyFlags = dirtyFlags or 0x2 }
    notifyPropertyChanged(41)
    super.requestRebind()
  }

  private fun setLabelText(dataBindingUtils: SpannableString?) {
    this.mText = dataBindingUtils
    synchronized(this) { dirtyFlags = dirtyFlags or 0x4 }
    notifyPropertyChanged(69)
    super.requestRebind()
  }

  override fun executeBindings() {
    val flags: Long
    var isSelected = false
    synchronized(this) {
      flags = dirtyFlags
      dirtyFlags = 0
    }
    var itemDescription: String? = null
    val uiModel = mItem

    val label = mText
    // 0xa means the item changed or a full rebind is running. With a null item, isSelected stays
    // false and the tracked description stays null.
    if (flags and 0xaL != 0L && uiModel != null) {
      itemDescription = uiModel.title
      isSelected = uiModel.checked
    }

    if (flags and 0xaL != 0L) {

      val checkBox = checkBox as CheckBox
      checkBox.isSelected = isSelected

      // The trailing icon and the background follow the selection state just set. For example,
      // selected true uses the _2 drawables.
      if (checkBox.isSelected) {
        checkBox.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
          ContextCompat.getDrawable(checkBox.context, R.drawable.ic_velte_nia_reason_binding_impl_2), null)
        checkBox.background = ContextCompat.getDrawable(checkBox.context, R.drawable.ic_velte_nia_reason_binding_impl_background_2)
      } else {
        checkBox.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
          ContextCompat.getDrawable(checkBox.context, R.drawable.ic_velte_nia_reason_binding_impl), null)
        checkBox.background = ContextCompat.getDrawable(checkBox.context, R.drawable.ic_velte_nia_reason_binding_impl_background)
      }
      this.mBindingComponent.analyticsAdapter.track(checkBox, itemDescription, this.mboundView0)
    }
    if (flags and 0x8L != 0L) {
      ConnectionViewBindings.applyTextAppearance(checkBox as CheckBox, TextAppearance.Heading3)
    }
    // The label is set when it changes (0x4) or on a full rebind.
    if (flags and 0xcL != 0L) {
      TextViewBindingAdapter.setText(checkBox as CheckBox, label)
    }
  }

  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (dirtyFlags != 0L) {
        return true
      }
    }
    return false
  }

  /**
   * 0x8 alone passes every branch test in executeBindings.
   */
  override fun invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x8L
    }
    requestRebind()
  }

  override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    return false
  }

  override fun setVariable(variableId: Int, variable: Any?): Boolean {
    var variableSet = true
    if (34 == variableId) {
      setViewModel(variable as VelteNiaViewModel?)
    } else if (41 == variableId) {
      setItem(variable as VelteNiaItem?)
    } else if (69 == variableId) {
      setLabelText(variable as SpannableString?)
    } else {
      variableSet = false
    }
    return variableSet
  }

  /**
   * This runs after the dirtyFlags initializer. Listener id 1 is the one passed to the analytics
   * tracker for the check box.
   */
  init {
    ensureBindingComponentIsNotNull(ClickTracker::class.java)
    (this.checkBox as CheckBox).setTag(null)
    setRootTag(view)
    // listeners
    mboundView0 = ClickListener(this, 1)
    invalidateAll()
  }

}
