/*
 * Binds one banner card: the title and description of a BannerUiItem go onto two text views, and a
 * tap on the icon dismisses that banner. setVariable stores the marker or the payload, ORs a dirty
 * bit and requests a rebind. executeBindings later takes and clears the bits under the lock and
 * rewrites only the views those bits cover. The icon's listener calls onItemClick, which reads the
 * stored marker and payload at the moment of the tap.
 */
package app.databinding

import android.view.View
import app.binding.listeners.ItemClickCallback
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.viewModelScope
import app.binding.component.ClickTracker
import app.list.BannerUiItem
import app.list.Marker
import app.ui.binding.ConnectionViewBindings
import com.galrario.features.banners.BannersDialogViewModel
import app.banners.DismissBannerAction
import kotlinx.coroutines.launch
import app.binding.listeners.ClickListener
import app.ui.TextAppearance

class BannerItemBinding private constructor(
  component: DataBindingComponent,
  view: View,
  bindings: Array<Any?>,
) : CardBaseBinding(component, view, bindings[1] as ImageView, bindings[3] as TextView, bindings[2] as TextView),
    ItemClickCallback {
  /**
   * Dirty bits: 1 is a new marker, 2 a new payload and 4 a full refresh from invalidateAll. Bit 1
   * updates no view, because the marker is only read on click.
   */
  var mDirtyFlags: Long = -1L
  val mCallback: ClickListener

  constructor(component: DataBindingComponent, view: View) : this(component, view,
      ViewDataBinding.mapBindings(component, view, 4, null, null))

  init {
    ensureBindingComponentIsNotNull(ClickTracker::class.java)
    (this.iconView as ImageView).setTag(null)
    (bindings[0] as ConstraintLayout).setTag(null)
    (this.labelView as TextView).setTag(null)
    (this.container as TextView).setTag(null)
    setRootTag(view)
    // listeners
    this.mCallback = ClickListener(this, 1)
    invalidateAll()
  }

  override fun onItemClick(sourceId: Int, view: View) {
    val marker = this.actionView as Marker?
    val payload = this.payload as BannerUiItem?
    if (marker != null && payload != null) {
      // The dismiss runs in this view model's scope with the tapped banner's id, so a tap before
      // both values are set does nothing.
      val viewModel = marker as BannersDialogViewModel
      val bannerId = payload.id
      viewModel.viewModelScope.launch { DismissBannerAction(viewModel, bannerId)() }
    }
  }

  public override fun executeBindings() {
    val dirtyFlags: Long = synchronized(this) {
      val flags = mDirtyFlags
      mDirtyFlags = 0L
      flags
    }
    val payload = this.payload as BannerUiItem?
    val payloadFlags = 6L and dirtyFlags
    var message: String? = null
    var title: String? = null
    if (payloadFlags != 0L && payload != null) {
      message = payload.description
      title = payload.title
    }
    if ((dirtyFlags and 4L) != 0L) {
      mBindingComponent.analyticsAdapter.track(this.iconView as ImageView, null, mCallback)
      ConnectionViewBindings.applyTextAppearance(this.labelView as TextView, TextAppearance.Heading3Normal)
      ConnectionViewBindings.applyTextAppearance(this.container as TextView, TextAppearance.ParagraphBold)
    }
    if (payloadFlags != 0L) {
      TextViewBindingAdapter.setText(this.labelView as TextView, title)
      TextViewBindingAdapter.setText(this.container as TextView, message)
    }
  }

  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (mDirtyFlags == 0L) {
        return false
      }
    }
    return true
  }

  public override fun invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, since bit 4 alone already covers every view this binding writes.
      mDirtyFlags = 4L
    }
    requestRebind()
  }

  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    return false
  }

  public override fun setVariable(variableId: Int, variable: Any?): Boolean {
    if (34 == variableId) {
      this.actionView = variable as Marker?
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 1L
      }
      notifyPropertyChanged(34)
      super.requestRebind()
    } else {
      if (41 != variableId) {
        return false
      }
      this.payload = variable as BannerUiItem?
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 2L
      }
      notifyPropertyChanged(41)
      super.requestRebind()
    }
    return true
  }
}
