/*
 * Binds a SleepSection to a section view: an icon, a bottom divider, a description formatted with
 * extra info, a title, a clarification footer, and an Epoxy list. The complaint type of the list's
 * first item chooses both the builder variant and the layout manager for the list. Bit 0x1 marks a
 * new model and 0x2 a full invalidation that applies text appearances. The model is not observed,
 * so updates arrive only through setVariable.
 */
package app.databinding

import android.content.res.Resources
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.ConnectionViewBindings
import com.airbnb.epoxy.EpoxyRecyclerView
import sleep.SleepComplaint
import sleep.SleepSection
import sleep.SleepSectionUiData
import app.createaccount.ModelBuilderLambda
import app.ui.binding.bindTextResource
import app.ui.TextAppearance

public class SleepSectionBinding private constructor(
  bindingComponent: DataBindingComponent,
  root: View,
  bindings: Array<Any?>
) : ContactListBinding(bindingComponent, root, bindings[6] as EpoxyRecyclerView,
    bindings[2] as ImageView, bindings[4] as TextView, bindings[3] as TextView, bindings[5] as TextView) {
  /**
   * Starts at -1, and the init block's invalidateAll then sets it to 0x2.
   */
  public var mDirtyFlags: Long = -1

  public val bottomDivider: View

  /**
   * Maps 7 views, with no includes and no id-only views.
   */
  public constructor(bindingComponent: DataBindingComponent, root: View) : this(
      bindingComponent, root,
      ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null))

  /**
   * Clears the tags mapBindings used to find the views, then tags the root and schedules the first
   * bind.
   */
  init {
    (this.primaryView as EpoxyRecyclerView).setTag(null)
    (this.secondaryView as ImageView).setTag(null)
    (bindings[0] as ConstraintLayout).setTag(null)
    this.bottomDivider = bindings[1] as View
    this.bottomDivider.setTag(null)
    (this.titleView as TextView).setTag(null)
    (this.subtitleView as TextView).setTag(null)
    (this.footerView as TextView).setTag(null)
    setRootTag(root)
    invalidateAll()
  }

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
   * Only id 47 is handled, storing the model and setting 0x1; other ids return false.
   */
  override fun setVariable(variableId: Int, variable: Any?): Boolean  {
    var variableSet = true
    if (47 == variableId) {
      this.model = variable as SleepSection?
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x1L
      }
      notifyPropertyChanged(47)
      super.requestRebind()
    }
    else {
      variableSet = false
    }
    return variableSet
  }

  /**
   * Always false, because the model is never registered for observation.
   */
  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    return false
  }

  public override fun executeBindings() {
    var mDirtyFlags: Long
    synchronized(this) {
      mDirtyFlags = this.mDirtyFlags
      this.mDirtyFlags = 0
    }
    var modelAdditionalInfo: Int = 0
    var modelBottomDividerVisibility: Boolean = false
    var modelSleepSectionUiData: List<SleepSectionUiData>? = null
    var modelTitleRes: Int = 0
    var modelDescriptionClarification: String? = null
    var modelSectionIcon: Int = 0
    var modelDescription: Int = 0
    val modelObj = this.model as SleepSection?
    if ((mDirtyFlags and 0x3L) != (0).toLong()) {
      if (modelObj != null) {
        // read model.sectionIcon
        modelSectionIcon = modelObj.sectionIcon
        // read model.description
        modelDescription = modelObj.description
        // read model.additionalInfo
        modelAdditionalInfo = modelObj.additionalInfo
        // read model.titleRes
        modelTitleRes = modelObj.titleRes
        // read model.descriptionClarification
        modelDescriptionClarification = modelObj.descriptionClarification
        // read model.sleepSectionUiData
        modelSleepSectionUiData = modelObj.sleepSectionUiData
        // read model.bottomDividerVisibility
        modelBottomDividerVisibility = modelObj.bottomDividerVisibility
      }
    }
    // Runs on a new model or a full invalidation; with a null model every value stays at 0, null
    // or false.
    if ((mDirtyFlags and 0x3L) != 0L) {
      (this.primaryView as EpoxyRecyclerView).also { recyclerView ->
        val sleepSectionUiData = modelSleepSectionUiData.orEmpty()
        // Runs on every pass, so a null or empty list leaves the recycler with no models and its
        // previous layout manager.
        recyclerView.clear()
        if (sleepSectionUiData.isNotEmpty()) {
          // Only the first item's type decides the builder and the layout for the whole list.
          val firstType = sleepSectionUiData.first().type
          when (firstType) {
            SleepComplaint.WhyIDontFeelRested -> {
              recyclerView.withModels { ModelBuilderLambda(sleepSectionUiData, 3).invoke(this) }
            }
            else -> {
              recyclerView.withModels { ModelBuilderLambda(sleepSectionUiData, 4).invoke(this) }
            }
          }
          // Example: Amplitude gives a linear list with builder variant 4, WhyIDontFeelRested
          // gives a linear list with variant 3, and any other type gives a 2-column grid with
          // variant 4.
          recyclerView.layoutManager = when (firstType) {
            SleepComplaint.Amplitude, SleepComplaint.WhyIDontFeelRested -> {
              LinearLayoutManager(recyclerView.context)
            }
            else -> {
              GridLayoutManager(recyclerView.context, 2)
            }
          }
          recyclerView.setHasFixedSize(true)
        }
      }
      ConnectionViewBindings.setImageResourceId(this.secondaryView as ImageView, modelSectionIcon)
      ConnectionViewBindings.setVisibleOrGone(this.bottomDivider, modelBottomDividerVisibility)
      (this.titleView as TextView).also {
        // Resources.ID_NULL is 0, so a null model or a description of 0 hides titleView; otherwise
        // it shows the string formatted with additionalInfo.
        if (modelDescription != Resources.ID_NULL) {
          it.visibility = View.VISIBLE
          it.text = it.context.getString(modelDescription, modelAdditionalInfo)
        } else {
          it.visibility = View.GONE
        }
      }
      // Receives titleRes, which is 0 when the model is null.
      bindTextResource(this.subtitleView as TextView, modelTitleRes)
      TextViewBindingAdapter.setText(this.footerView as TextView, modelDescriptionClarification)
    }
    // Text appearances are fixed, so they are applied only on a full invalidation.
    if ((mDirtyFlags and 0x2L) != 0L) {
      ConnectionViewBindings.applyTextAppearance(this.titleView as TextView, TextAppearance.ParagraphSmall)
      ConnectionViewBindings.applyTextAppearance(this.subtitleView as TextView, TextAppearance.Heading3)
      ConnectionViewBindings.applyTextAppearance(this.footerView as TextView, TextAppearance.ParagraphSmall)
    }
  }
}
