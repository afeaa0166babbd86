/*
 * Binds one multiple-choice row from a MultipleChoiceUiItem held in rootView: its background
 * colour goes on the root ConstraintLayout, and its text and text colour go on the title TextView.
 * A click writes the selection back into the bottom-sheet view model stored in pendingData.
 * Setters and field-change callbacks only OR bits into dirtyFlags and request a rebind.
 * executeBindings later takes the flags and zeroes them under the lock, then refreshes just the
 * views whose bits were set. Observed values use three registration slots: 0 for backgroundColor,
 * 1 for the item itself and 2 for textColor.
 */
package app.databinding

import android.view.View
import app.ui.TextAppearance
import app.ui.binding.ConnectionViewBindings
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import app.ui.binding.bindTextResource
import com.galrario.features.multipleChoiceBottomSheet.MultipleChoiceBottomSheetViewModel
import app.binding.component.ClickTracker
import app.listener.MultipleChoiceBaseViewModel
import app.listener.MultipleChoiceUiItem
import app.binding.listeners.ClickListener
import app.binding.listeners.ItemClickCallback

/**
 * The 3 passed to the base matches the three registration slots, 0 to 2, used with
 * updateRegistration below.
 */
class MultipleChoiceSheetBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    `object`: Array<Any?>
) : PlaceholderBinding(
    component,
    view,
    3
), ItemClickCallback {

  /**
   * Bits are 0x1 background field changed, 0x2 item replaced or changed, 0x4 textColor field
   * changed, 0x8 view model set and 0x10 full rebind; the -1 start is replaced by invalidateAll in
   * init.
   */
  var dirtyFlags: Long = -1

  val rootLayout: ConstraintLayout

  val titleText: TextView

  val analyticsListener: ClickListener

  /**
   * mapBindings collects two views: slot 0 is the root layout and slot 1 is the title.
   */
  constructor(component: DataBindingComponent?, view: View) : this(
      component,
      view,
      ViewDataBinding.mapBindings(component, view, 2, null, null)
  )

  init {
    // Fails early when no ClickTracker component was supplied, since executeBindings uses its
    // analyticsAdapter.
    super.ensureBindingComponentIsNotNull(ClickTracker::class.java)
    rootLayout = (`object`[0] as ConstraintLayout)
    rootLayout.tag = null
    titleText = (`object`[1] as TextView)
    titleText.tag = null
    setRootTag(view)
    // Id 1 is the only click id in this binding, so onItemClick never looks at its index.
    analyticsListener = ClickListener(this, 1)
    invalidateAll()
  }

  override fun onItemClick(
      index: Int,
      view: View
  ) {
    // The clicked row is the bound item itself, and nothing happens until both the item and the
    // view model are set; pendingData must be a MultipleChoiceBottomSheetViewModel for the cast
    // below to succeed.
    val item = rootView as MultipleChoiceUiItem?
    val data = pendingData
    if (data != null && item != null) {
      val viewModel = data as MultipleChoiceBottomSheetViewModel
      val type = item.type
      // With options of types A, B and C and a click on the item of type B, the loop sets false,
      // true, false; several options sharing type B would all stay selected, and a null options
      // value skips the update.
      val state = viewModel.options.value
      if (state != null) {
        // Only the clicked type stays selected
        for (option in state.items) {
          option.selected.set(option.type == type)
        }
        state.selectedItem.set(item)
      }
    }
  }

  override fun executeBindings() {
    var dirty = 0L
    synchronized(this) {
      // Copying and clearing under the lock means a change that arrives during the bind sets fresh
      // bits for the next pass instead of being lost.
      dirty = dirtyFlags
      dirtyFlags = 0
    }
    val rootUiItem = rootView as MultipleChoiceUiItem?
    var rootUiItemBackgroundColor = 0
    var rootUiItemTextRes = 0
    var rootUiItemTextColor = 0
    // 0x17 is every bit except 0x8, so a change to the view model alone reads nothing from the
    // item; on a full rebind (0x10) every inner mask matches too, so all three values are read.
    if (dirty and 0x17L != 0L) {
      if (dirty and 0x13L != 0L) {
        val backgroundColorField = rootUiItem?.backgroundColor
        // Registering slot 0 again moves the observation onto the current item's field, so a
        // replaced item stops reporting through its old field.
        updateRegistration(0, backgroundColorField)
        // safeUnbox yields 0 for a null field or a null item, which the colour step below treats
        // as no colour.
        rootUiItemBackgroundColor = ViewDataBinding.safeUnbox(backgroundColorField?.get())
      }
      if (dirty and 0x12L != 0L && rootUiItem != null) {
        rootUiItemTextRes = rootUiItem.textRes
      }
      if (dirty and 0x16L != 0L) {
        val textColorField = rootUiItem?.textColor
        updateRegistration(2, textColorField)
        rootUiItemTextColor = ViewDataBinding.safeUnbox(textColorField?.get())
      }
    }
    if (dirty and 0x13L != 0L) {
      // A zero colour resource leaves the background untouched
      if (rootUiItemBackgroundColor != 0) {
        rootLayout
            .setBackgroundColor(ContextCompat.getColor(rootLayout.context, rootUiItemBackgroundColor))
      }
    }
    // 0x10 is only set by invalidateAll, so this setup runs on a full rebind
    if (dirty and 0x10L != 0L) {
      mBindingComponent.analyticsAdapter.track(rootLayout, null, analyticsListener)
      ConnectionViewBindings.applyTextAppearance(titleText, TextAppearance.Heading3Normal)
    }
    // Runs when the item or its textColor field changes, or on a full rebind.
    if (dirty and 0x16L != 0L) {
      ConnectionViewBindings.setTextColorFromResource(titleText, rootUiItemTextColor)
    }
    if (dirty and 0x12L != 0L) {
      bindTextResource(titleText, rootUiItemTextRes)
    }
  }

  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      return if (dirtyFlags != 0L) {
        true
      } else {
        false
      }
    }
  }

  override fun invalidateAll() {
    synchronized(this) {
      // This is an assignment, not an OR, so pending bits are replaced by 0x10; executeBindings
      // still refreshes every view because 0x10 is in every mask.
      dirtyFlags = 16

    }

    requestRebind()
  }

  override fun onFieldChange(
      mLocalFieldId: Int,
      `object`: Any?,
      fieldId: Int
  ): Boolean {
    // Local ids are the registration slots; each handler marks its bit only for fieldId 0 and
    // returns true so that a rebind is scheduled.
    return when(mLocalFieldId) {
      0 -> onChangeRootUiItemBackgroundColor(`object` as ObservableField<*>?, fieldId)
      1 -> onChangeRootUiItem(`object` as MultipleChoiceUiItem?, fieldId)
      2 -> onChangeRootUiItemTextColorColorRes(`object` as ObservableField<*>?, fieldId)
      else -> false
    }
  }

  private fun onChangeRootUiItemBackgroundColor(
      RootUiItemBackgroundColor: ObservableField<*>?,
      fieldId: Int
  ): Boolean {
    return when(fieldId) {
      0 -> {
        synchronized(this) {
          dirtyFlags = dirtyFlags or 1
        }
        true
      }
      else -> false
    }
  }

  private fun onChangeRootUiItem(
      RootUiItem: MultipleChoiceUiItem?,
      fieldId: Int
  ): Boolean {
    return when(fieldId) {
      0 -> {
        synchronized(this) {
          dirtyFlags = dirtyFlags or 2
        }
        true
      }
      else -> false
    }
  }

  private fun onChangeRootUiItemTextColorColorRes(
      RootUiItemTextColorColorRes: ObservableField<*>?,
      fieldId: Int
  ): Boolean {
    return when(fieldId) {
      0 -> {
        synchronized(this) {
          dirtyFlags = dirtyFlags or 4
        }
        true
      }
      else -> false
    }
  }

  override fun setVariable(
      variableId: Int,
      value: Any?
  ): Boolean {
    var variableSet = true
    when (variableId) {
      34 -> {
        // Only stored for onItemClick, since bit 0x8 feeds no view update in executeBindings.
        this.pendingData = value as MultipleChoiceBaseViewModel?
        synchronized(this) {
          dirtyFlags = dirtyFlags or 8
        }
        notifyPropertyChanged(34)
        super.requestRebind()
      }
      73 -> {
        val rootUiItem = value as MultipleChoiceUiItem?
        updateRegistration(1, rootUiItem)
        this.rootView = rootUiItem
        synchronized(this) {
          dirtyFlags = dirtyFlags or 2
        }
        notifyPropertyChanged(73)
        super.requestRebind()
      }
      else -> variableSet = false
    }
    return variableSet
  }
}
