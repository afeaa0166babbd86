/*
 * Feeds two section views and a sleep consistency bar chart from the first element of
 * mUiItem.items. setVariable with id 73 stores mUiItem and sets bit 0x2, a change reported by the
 * observed list sets 0x1, and invalidateAll sets 0x8. executeBindings takes and clears these bits
 * under the lock. When any of them is set, it re-registers the list and pushes new values to all
 * three views.
 */
package app.databinding

import android.view.View
import androidx.databinding.ObservableList
import app.chart.FeatureFlags
import app.chart.data.DrawerUiItem
import app.message.SectionViewUiItem
import app.ui.BarChartUiItem
import com.galrario.features.sleep.cyroren.sleepConsistency.SleepConsistencyViewModel
import com.galrario.uiComponents.cyroren.section.SectionView
import com.galrario.util.chart.SleepConsistencyBarChart

class SleepConsistencyBinding2(bindingComponent: Any?,
                               root: View,
                               firstSectionView: SectionView,
                               secondSectionView: SectionView,
                               chart: SleepConsistencyBarChart) :
    SectionConsistencyBinding(bindingComponent, root, firstSectionView, secondSectionView, chart) {
  @JvmField
  var mDirtyFlags: Long = 0L
  @JvmField
  var mUiItem: DrawerUiItem? = null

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
      mDirtyFlags = 0x8L
    }
    requestRebind()
  }

  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    when (localFieldId) {
      0 -> return onChangeUiItemItems(`object` as ObservableList<*>?, fieldId)
    }
    return false
  }

  private fun onChangeUiItemItems(UiItemItems: ObservableList<*>?, fieldId: Int): Boolean {
    // Only fieldId 0 on the list marks bit 0x1.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x1L
      }
      return true
    }
    return false
  }

  override fun setVariable(variableId: Int, variable: Any?): Boolean {
    // Id 73 replaces mUiItem and requests a rebind. Ids other than 73 and 34 return false.
    if (73 == variableId) {
      mUiItem = variable as DrawerUiItem?
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x2L
      }
      notifyPropertyChanged(73)
      super.requestRebind()
    } else if (34 == variableId) {
      variable as SleepConsistencyViewModel?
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
    val UiItem = mUiItem
    val itemsChanged = dirtyFlags and 0xbL
    val UiItemItems: ObservableList<*>?
    if (itemsChanged != 0L) {
      UiItemItems = UiItem?.items
      // Points local field 0 at the current list, so later edits come back through onFieldChange.
      updateRegistration(0, UiItemItems)
    } else {
      UiItemItems = null
    }
    if (itemsChanged != 0L) {
      val primary = secondView as SectionView
      // The safe casts mean a null list, an empty list or a first element that is not a
      // BarChartUiItem never throws. In those cases each section view gets a default
      // SectionViewUiItem(). secondView takes averageBedTime and firstView takes averageRiseTime.
      val primaryEntry = UiItemItems?.getOrNull(0)
      val primaryChartItem = primaryEntry as? BarChartUiItem
      val primaryUiItem = primaryChartItem?.averageBedTime ?: SectionViewUiItem()
      primary.uiItem = primaryUiItem
      val secondary = firstView as SectionView
      val secondaryEntry = UiItemItems?.getOrNull(0)
      val secondaryChartItem = secondaryEntry as? BarChartUiItem
      val secondaryUiItem = secondaryChartItem?.averageRiseTime ?: SectionViewUiItem()
      secondary.uiItem = secondaryUiItem
      // The chart gets the same first element; a null list or another type gives it null.
      (thirdView as SleepConsistencyBarChart).setChartData(UiItemItems?.getOrNull(0) as? BarChartUiItem)
    }
  }
}
