/*
 * Shows one amplitude level entry. The first element of mUiItem.items picks a level icon and fills
 * a current-value text, plus a previous-value text when the amplitude moved. setVariable with id
 * 73 stores mUiItem and sets bit 0x4, a change reported by the observed items list sets 0x1, and
 * invalidateAll sets 0x8. executeBindings takes and clears these bits under the lock. Any of the
 * three bits recomputes the values, while only 0x8 reapplies text styles.
 */
package app.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableList
import androidx.databinding.adapters.TextViewBindingAdapter
import app.chart.data.DrawerUiItem
import app.chart.data.ScreenListener
import app.sleep3.AmplitudeLevelUiItem
import app.ui.TextAppearance
import app.ui.binding.ConnectionViewBindings

class ProgressItemBinding(bindingComponent: Any?,
                          root: View,
                          layout: ConstraintLayout,
                          imageView: ImageView,
                          textView: TextView,
                          view: View,
                          textView2: TextView,
                          textView3: TextView) :
    ItemProgressBinding(bindingComponent, root, layout, imageView, textView, view, textView2, textView3) {

  @JvmField
  var mDirtyFlags: Long = 0L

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
      // The 0xd mask in executeBindings includes 0x8, so a full rebind recomputes the values along
      // with the styles.
      mDirtyFlags = 0x8L
    }
    requestRebind()
  }

  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    when (localFieldId) {
      0 -> {
        return onChangeUiItemItems(`object` as ObservableList<*>?, fieldId)
      }
    }
    return false
  }

  private fun onChangeUiItemItems(UiItemItems: ObservableList<*>?, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x1L
      }
      return true
    }
    return false
  }

  override fun setVariable(variableId: Int, variable: Any?): Boolean {
    // Id 73 replaces mUiItem and schedules a rebind. An id other than 34 or 73 returns false.
    if (34 == variableId) {
      variable as ScreenListener?
    } else if (73 == variableId) {
      mUiItem = variable as DrawerUiItem?
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x4L
      }
      notifyPropertyChanged(73)
      super.requestRebind()
    } else {
      return false
    }
    return true
  }

  public override fun executeBindings() {
    val dirtyFlags: Long
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0L
    }

    val uiItem = mUiItem
    val itemsChanged = dirtyFlags and 0xdL
    var age0: AmplitudeLevelUiItem? = null
    var currentText: String? = null
    var iconLevel = 0
    val previousText: String?
    val amplitudeChanged: Boolean
    if (itemsChanged != 0L) {
      val UiItemItems = uiItem?.items
      // Re-registers local field 0 on the current items list, so edits to that list come back
      // through onFieldChange. A null list leaves nothing observed.
      updateRegistration(0, UiItemItems)
      // The first element must be an AmplitudeLevelUiItem or null, or the cast throws.
      if (UiItemItems != null && UiItemItems.isNotEmpty()) {
        // Only the first element is read. An empty list leaves the defaults in place.
        age0 = UiItemItems[0] as AmplitudeLevelUiItem?
      }
      val previousLevel: Int
      val currentLevel: Int
      val currentAmplitude: Float
      val previousAmplitude: Float
      if (age0 != null) {
        previousLevel = age0.initialAmplitudeLevel
        currentLevel = age0.finalAmplitudeLevel
        currentAmplitude = age0.finalAmplitude
        iconLevel = age0.finalAmplitudeLampLevel
        previousAmplitude = age0.initialAmplitude
      } else {
        currentAmplitude = 0.0f
        previousLevel = 0
        currentLevel = 0
        previousAmplitude = 0.0f
      }
      // Both texts use the same format string with a level and an amplitude. With no first element
      // they are formatted from 0 and 0.0f.
      currentText = levelText.resources.getString(R.string.progress_item_binding_current_text, currentLevel, currentAmplitude)
      previousText = (firstValueText as TextView).resources.getString(R.string.progress_item_binding_current_text, previousLevel, previousAmplitude)
      // the previous value is only shown when the amplitude changed
      amplitudeChanged = previousAmplitude != currentAmplitude
    } else {
      previousText = null
      amplitudeChanged = false
    }
    // Example: initialAmplitude 2.5 and finalAmplitude 3.0 give amplitudeChanged true, so
    // firstValueText and thirdValueText are shown. Equal floats, including the 0.0f defaults, hide
    // both.
    if (itemsChanged != 0L) {
      // Levels 1 to 11 each pick their own drawable. Level 0, which is also the value when there
      // is no first element, and any value outside 1 to 11 take the default icon.
      val iconRes = when (iconLevel) {
        1 -> R.drawable.ic_progress_item_binding_2
        2 -> R.drawable.ic_progress_item_binding_5
        3 -> R.drawable.ic_progress_item_binding_6
        4 -> R.drawable.ic_progress_item_binding_7
        5 -> R.drawable.ic_progress_item_binding_8
        6 -> R.drawable.ic_progress_item_binding_9
        7 -> R.drawable.ic_progress_item_binding_10
        8 -> R.drawable.ic_progress_item_binding_11
        9 -> R.drawable.ic_progress_item_binding_12
        10 -> R.drawable.ic_progress_item_binding_3
        11 -> R.drawable.ic_progress_item_binding_4
        else -> R.drawable.ic_progress_item_binding
      }
      levelImage.setImageResource(iconRes)
      TextViewBindingAdapter.setText(levelText, currentText)
      TextViewBindingAdapter.setText(firstValueText as TextView, previousText)
      ConnectionViewBindings.setVisibleOrGone(firstValueText as TextView, amplitudeChanged)
      ConnectionViewBindings.setVisibleOrGone(thirdValueText as TextView, amplitudeChanged)
    }
    // Text styles are applied only on a full rebind. secondValueText gets a style here but no text
    // from this binding.
    if ((dirtyFlags and 8L) != 0L) {
      val paragraph = TextAppearance.Paragraph
      ConnectionViewBindings.applyTextAppearance(levelText, paragraph)
      ConnectionViewBindings.applyTextAppearance(secondValueText as TextView, paragraph)
      ConnectionViewBindings.applyTextAppearance(firstValueText as TextView, paragraph)
      ConnectionViewBindings.applyTextAppearance(thirdValueText as TextView, paragraph)
    }
  }
}
