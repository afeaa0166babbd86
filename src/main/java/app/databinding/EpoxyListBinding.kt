/*
 * Rebuilds an Epoxy list from a list of items and a callbacks object whenever either is set.
 * setVariable stores the value, sets its dirty bit and requests a rebind. executeBindings then
 * clears the recycler view and installs a new model builder made from the current items and
 * callbacks.
 */
package app.databinding

import androidx.databinding.ViewDataBinding
import android.view.View
import app.documentation.InspireDocumentationModelsLambda
import sleep.FeatureCallbacks
import com.airbnb.epoxy.EpoxyRecyclerView

@Suppress("unused")
public class EpoxyListBinding(
  component: Any?,
  root: View,
  @JvmField
  public val epoxyRecyclerView: View
) : ViewDataBinding(component, root, 0) {
  @JvmField
  public var callbacks: FeatureCallbacks? = null
  @JvmField
  public var items: List<*>? = null
  @JvmField
  public var mDirtyFlags: Long = 0L

  /**
   * Any of bits 0x1 callbacks, 0x2 items or 0x4 full rebind rebuilds the whole list. The cast
   * fails if the view passed in is not an EpoxyRecyclerView.
   */
  public override fun executeBindings() {
    var dirtyFlags: Long = 0L
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0L
    }
    val jCallbacks = this.callbacks
    val jItems = this.items
    if ((dirtyFlags and 0x7L) != 0L) {
      val epoxyRecyclerViewView = this.epoxyRecyclerView as EpoxyRecyclerView
      epoxyRecyclerViewView.clear()
      epoxyRecyclerViewView.withModels(InspireDocumentationModelsLambda(jItems, jCallbacks, 12))
      epoxyRecyclerViewView.setItemSpacingDp(0)
    }
  }
  public override fun invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L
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

  /**
   * Id 34 sets callbacks and id 43 sets items; any other id returns false with no change.
   */
  public override fun setVariable(variableId: Int, variable: Any?): Boolean  {
    if (34 == variableId) {
      this.callbacks = variable as FeatureCallbacks?
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x1L
      }
      notifyPropertyChanged(34)
      super.requestRebind()
    } else {
      if (43 != variableId) {
        return false
      }
      this.items = variable as List<*>?
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x2L
      }
      notifyPropertyChanged(43)
      super.requestRebind()
    }
    return true
  }

  /**
   * No observables are registered here, so there are no field changes to handle.
   */
  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    return false
  }
}
