/*
 * Binds a screen holding a tab layout and two text views to an ItemListener model, and turns a
 * click on subtitleView into a log-out confirmation dialog. Setters and field-change callbacks
 * only OR a bit into mDirtyFlags and request a rebind. executeBindings then takes and clears the
 * bits under the object lock and does just the work they select. Bit 0x1 comes from an observed
 * BooleanState, 0x2 from a new model and 0x4 from invalidateAll.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.binding.component.ClickTracker
import app.binding.listeners.ClickListener
import app.binding.listeners.ItemClickCallback
import app.chart.FeatureFlags
import app.clinician.upload.BooleanState
import app.clinician.upload.ItemListener
import app.clinician.upload.UploadDialogAction
import app.list.MessageDialogUiModel
import app.ui.TextAppearance
import app.ui.binding.ConnectionViewBindings
import app.ui.binding.TabSelectionListener
import com.google.android.material.tabs.TabLayout
import com.galrario.features.clinician.uploads.AssociateUploadDataViewModel

class AssociateUploadBinding private constructor(component: DataBindingComponent?,
                                                 root: View,
                                                 bindings: Array<Any?>) :
    TabBinding(
        component,
        root,
        bindings[3] as TabLayout,
        bindings[2] as TextView,
        bindings[1] as TextView
    ), ItemClickCallback {
  @JvmField
  var mDirtyFlags: Long = -1L

  @JvmField
  val mCallback73: ClickListener

  constructor(component: DataBindingComponent?, root: View) :
      this(component, root, ViewDataBinding.mapBindings(component, root, 7, null, kernel))

  init {
    // executeBindings uses mBindingComponent.analyticsAdapter, so a missing component fails here
    // at construction rather than at the first full rebind.
    ensureBindingComponentIsNotNull(ClickTracker::class.java)
    (bindings[0] as ConstraintLayout).setTag(null)
    tabLayout.setTag(null)
    subtitleView.setTag(null)
    titleView.setTag(null)
    setRootTag(root)
    mCallback73 = ClickListener(this, 1)
    invalidateAll()
  }

  override fun setModel(itemListener: ItemListener?) {
    this.model = itemListener
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x2L
    }
    notifyPropertyChanged(34)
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
      // Assigns rather than ORs. The 0x6 test in executeBindings still matches 0x4, so a full
      // rebind also attaches the tab listener.
      mDirtyFlags = 0x4L
    }
    requestRebind()
  }

  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    when (localFieldId) {
      0 -> {
        return onChangeMatchers(`object` as BooleanState?, fieldId)
      }
    }
    return false
  }

  private fun onChangeMatchers(booleanState: BooleanState?, fieldId: Int): Boolean {
    // Only fieldId 0 sets bit 0x1, and any other field id of the object is ignored.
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
      variable as BooleanState?
    } else if (34 == variableId) {
      setModel(variable as ItemListener?)
    } else {
      return false
    }
    return true
  }

  override fun onItemClick(sourceId: Int, view: View?) {
    // A null model makes the click a no-op. Any other model must be an
    // AssociateUploadDataViewModel, or the cast throws. sourceId is not read, because mCallback73
    // is the only ClickListener in this binding.
    val itemListener = this.model
    if (itemListener != null) {
      val model = itemListener as AssociateUploadDataViewModel
      model.trackEvent("Interaction", "Button Press", "Log out", null)
      model.trackScreen("Alert - Log out and disconnect sleep remote", "patient_association")
      val dialog = MessageDialogUiModel(
          model.stringProvider().getString(R.string.associate_upload_binding_2),
          model.stringProvider().getString(R.string.associate_upload_binding),
          model.stringProvider().getString(R.string.load_practices_task_negative_text_id),
          UploadDialogAction(model, 0),
          model.stringProvider().getString(R.string.associate_upload_binding_3),
          UploadDialogAction(model, 1)
      )
      // Publishing to dialogEvents shows the log-out confirmation. The two UploadDialogAction
      // values, 0 and 1, tell its two buttons apart.
      model.dialogEvents.value = dialog
    }
  }

  public override fun executeBindings() {
    val dirtyFlags: Long
    synchronized(this) {
      // Taking and clearing in one locked step means a setter that runs during the view updates
      // leaves its bit for the next pass.
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0L
    }
    val itemListener = this.model
    if ((dirtyFlags and 0x6L) != 0L) {
      // Each model change or full rebind adds another TabSelectionListener around the current
      // model, which may be null.
      tabLayout.addOnTabSelectedListener(TabSelectionListener(itemListener))
    }
    if ((dirtyFlags and 0x4L) != 0L) {
      // Styling that does not depend on the model runs only on a full rebind. subtitleView is
      // shown only while FeatureFlags.demoMode is false.
      val heading3 = TextAppearance.Heading3
      ConnectionViewBindings.styleTabDividers(tabLayout, true)
      ConnectionViewBindings.applyTabTextStyle(tabLayout, heading3)
      ConnectionViewBindings.setVisibleOrGone(subtitleView, !FeatureFlags.demoMode)
      ConnectionViewBindings.applyTextAppearance(subtitleView, TextAppearance.Heading3Normal)
      // The click is bound once per full rebind with mCallback73, which has source id 1 and
      // dispatches to onItemClick.
      mBindingComponent.analyticsAdapter.track(subtitleView, null, mCallback73)
      ConnectionViewBindings.applyTextAppearance(titleView, heading3)
    }
  }

  companion object {
    @JvmField
    val kernel: SparseIntArray = SparseIntArray()

    init {
      kernel.put(R.id.toolbar2, 4)
      kernel.put(R.id.divider2, 5)
      kernel.put(R.id.container, 6)
    }
  }
}
