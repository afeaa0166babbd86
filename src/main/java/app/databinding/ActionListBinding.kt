/*
 * Binds a survey details object and a summary item to a details screen. The action button's
 * visibility follows the loading flag, a content group follows the submitted flag, and the title
 * is formatted from a step title resource and the current step number. Setters and change handlers
 * only OR bits into mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the instance lock and updates only the views whose masks match. The details object
 * and the observables read from it are registered under local ids 0 to 5, so their later changes
 * return through onFieldChange, and a button press cancels the current summary.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import app.ui.binding.ConnectionViewBindings
import app.article4.ArticleView
import app.binding.listeners.ClickListener
import app.binding.listeners.ItemClickCallback
import app.ui.item.SurveyUiItem
import app.ui.item.SurveyStepUiItem
import com.airbnb.epoxy.EpoxyRecyclerView

/**
 * Hands the views found at binding slots 2, 3, 6, 4 and 1 to DetailsScreenBinding, and acts as the
 * ItemClickCallback given to its own ClickListener.
 */
@Suppress("unused")
public class ActionListBinding private constructor(
  component: DataBindingComponent?,
  root: View,
  bindings: Array<Any?>
) : DetailsScreenBinding(component, root, bindings[2] as Button, bindings[3] as Group,
            bindings[6] as EpoxyRecyclerView,
bindings[4] as Toolbar, bindings[1] as TextView),
    ItemClickCallback
 {
  // Pending-change bits are 0x1 step title resource, 0x2 inside the current step, 0x4 current step
  // holder, 0x8 details, 0x10 loading, 0x20 submitted, 0x40 summary and 0x80 full rebind. The
  // field starts at -1 (all bits set) until init calls invalidateAll, which narrows it to 0x80.
  @JvmField
  public var mDirtyFlags: Long = -1L
  // Assigned once in init with source id 1, and attached to actionButton only when a full rebind
  // (0x80) runs.
  @JvmField
  public val clickCallback: ClickListener

  // Finds the views under root and places them in nine slots, using sViewsWithIds for the views
  // that carry ids, then passes them to the private constructor.
  public constructor(component: DataBindingComponent?, root: View) :
      this(component, root, ViewDataBinding.mapBindings(component, root, 9, null, sViewsWithIds))

  // Clears the tags on the bound views and on the root layout in slot 0, registers root with this
  // binding, then sets clickCallback and schedules the first full bind.
  init {
    this.actionButton.setTag(null)
    this.contentGroup.setTag(null)
    (bindings[0] as ConstraintLayout).setTag(null)
    this.titleText.setTag(null)
    setRootTag(root)
    clickCallback = ClickListener(this, 1)
    invalidateAll()
  }

  // Ignores sourceId and the view. It reads mSummary once into a local so the null check and the
  // cancel call see the same object, and does nothing when no summary is set.
  public override fun onItemClick(sourceId: Int, callbackView: View) {
    val jSummary = this.mSummary
    if (jSummary != null) {
      jSummary.cancel()
    }
  }

  // The summary is shown in no view: its bit 0x40 lies outside every mask executeBindings tests,
  // so the summary is only read by onItemClick at click time.
  public override fun setSummary(summary: ArticleView?) {
    this.mSummary = summary
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x40L
    }
    notifyPropertyChanged(34)
    super.requestRebind()
  }
  // Registers details under local id 3 so changes on the object itself come back through
  // onFieldChange. It then sets bit 0x8, which is in all three view masks, so every details-driven
  // view is recomputed.
  public override fun setDetails(details: SurveyUiItem?) {
    updateRegistration(3, details)
    this.mDetails = details
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x8L
    }
    notifyPropertyChanged(73)
    super.requestRebind()
  }

  // Snapshotting and clearing the flags under the lock means a change that lands during the bind
  // sets fresh bits for the next pass. Example: only the loading flag changed, so flags = 0x10;
  // 0x10 and 0xbf is nonzero, 0x8f misses and 0x98 hits, so only the button visibility is
  // recomputed while the title and content group stay as they are.
  public override fun executeBindings() {
    var dirtyFlags: Long = 0L
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0L
    }
    var detailsStepTitleRes: Int? = null
    var detailsHasSubmitted: Boolean = false
    var detailsCurrentStepStepNumber: Int = 0
    var detailsIsNotLoading: Boolean = false
    val jDetails = mDetails
    // 0xbf covers every bit except the summary bit 0x40.
    if ((dirtyFlags and 0xbfL) != 0L) {
      if ((dirtyFlags and 0x8fL) != 0L) {
          val detailsStepTitleResField = jDetails?.stepTitleRes
          val detailsCurrentStepField = jDetails?.currentStep
          // Registering again on each pass moves the listeners to whatever observables the current
          // details holds; with details null, both calls receive null.
          updateRegistration(0, detailsStepTitleResField)
          updateRegistration(2, detailsCurrentStepField)
          if (detailsStepTitleResField != null) {
              // read details.stepTitleRes
              detailsStepTitleRes = detailsStepTitleResField.get()
          }
          var detailsCurrentStep: SurveyStepUiItem? = null
          if (detailsCurrentStepField != null) {
              // read details.currentStep
              detailsCurrentStep = detailsCurrentStepField.get()
          }
          // Registers the step item itself under id 1, so a change inside it sets bit 0x2 and
          // reformats the title.
          updateRegistration(1, detailsCurrentStep)
          // With no current step, the number stays 0 and is still passed to the format string.
          if (detailsCurrentStep != null) {
              // read details.currentStep.stepNumber
              detailsCurrentStepStepNumber = detailsCurrentStep.stepNumber
          }
      }
      if ((dirtyFlags and 0x98L) != 0L) {
          val detailsIsLoadingField = jDetails?.isLoading
          updateRegistration(4, detailsIsLoadingField)
          // read !details.isLoading.get()
          detailsIsNotLoading = safeUnbox(!safeUnbox(detailsIsLoadingField?.get()))
      }
      if ((dirtyFlags and 0xa8L) != 0L) {
          val detailsHasSubmittedField = jDetails?.hasSubmitted
          updateRegistration(5, detailsHasSubmittedField)
          // read details.hasSubmitted.get()
          detailsHasSubmitted = safeUnbox(detailsHasSubmittedField?.get())
      }
    }
    // The click listener is attached only on a full rebind; setting a new details object does not
    // attach it again.
    if ((dirtyFlags and 0x80L) != 0L) {
      this.actionButton.setOnClickListener(this.clickCallback)
    }
    if ((dirtyFlags and 0x98L) != 0L) {
      ConnectionViewBindings.setVisibleOrGone(this.actionButton, detailsIsNotLoading)
    }
    if ((dirtyFlags and 0xa8L) != 0L) {
      ConnectionViewBindings.setVisibleOrGone(this.contentGroup, detailsHasSubmitted)
    }
    if ((dirtyFlags and 0x8fL) != 0L) {
      // The step title is a format string that receives the step number.
      val titleTextView = this.titleText
      val stepNumber: Int? = detailsCurrentStepStepNumber
      // A null or 0 resource leaves whatever text the view already shows.
      if (detailsStepTitleRes != null && detailsStepTitleRes != 0) {
        val placeholder = titleTextView.getContext().getString(detailsStepTitleRes)
        titleTextView.setText(String.format(placeholder, stepNumber))
      }
    }
  }
  // Replaces the flags rather than ORing into them. 0x80 alone lies in every tested mask, so the
  // next pass redraws all views and attaches the click listener again.
  public override fun invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x80L
    }
    requestRebind()
  }

  // True while any bit is set, including the summary bit, which changes no view.
  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true
      }
    }
    return false
  }

  // Routes id 73 to setDetails and id 34 to setSummary; any other id returns false and changes
  // nothing. A value of the wrong type fails the cast with ClassCastException.
  public override fun setVariable(variableId: Int, variable: Any?): Boolean  {
    var variableSet = true
    when (variableId) {
        73 -> {
            setDetails(variable as SurveyUiItem?)
        }
        34 -> {
            setSummary(variable as ArticleView?)
        }
        else -> variableSet = false
    }
    return variableSet
  }

  // Only a change of the whole observable (field id 0) marks the binding dirty.
  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    // Local ids map to observables as 0 step title, 1 step item, 2 step holder, 3 details, 4
    // loading and 5 submitted; an unknown id returns false.
    when (localFieldId) {
        0 -> {
            return onChangeDetailsStepTitleRes(`object` as ObservableField<Int>?, fieldId)
        }
        1 -> {
            return onChangeDetailsCurrentStepValue(`object` as SurveyStepUiItem?, fieldId)
        }
        2 -> {
            return onChangeDetailsCurrentStep(`object` as ObservableField<SurveyStepUiItem>?,
                    fieldId)
        }
        3 -> {
            return onChangeDetails(`object` as SurveyUiItem?, fieldId)
        }
        4 -> {
            return onChangeDetailsIsLoading(`object` as ObservableField<Boolean>?, fieldId)
        }
        5 -> {
            return onChangeDetailsHasSubmitted(`object` as ObservableField<Boolean>?, fieldId)
        }
    }
    return false
  }
  // Each handler sets one bit and returns true so a rebind is scheduled; any other field id
  // returns false and leaves the flags untouched.
  private fun onChangeDetailsStepTitleRes(detailsStepTitleRes: ObservableField<Int>?, fieldId: Int): Boolean {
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
  private fun onChangeDetailsCurrentStepValue(detailsCurrentStep: SurveyStepUiItem?, fieldId: Int):
      Boolean {
    when (fieldId) {
        0 -> {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
    }
    return false
  }
  private fun onChangeDetailsCurrentStep(detailsCurrentStep: ObservableField<SurveyStepUiItem>?, fieldId: Int):
      Boolean {
    when (fieldId) {
        0 -> {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
    }
    return false
  }
  private fun onChangeDetails(details: SurveyUiItem?, fieldId: Int): Boolean {
    when (fieldId) {
        0 -> {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
    }
    return false
  }
  private fun onChangeDetailsIsLoading(detailsIsLoading: ObservableField<Boolean>?, fieldId: Int): Boolean {
    when (fieldId) {
        0 -> {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
    }
    return false
  }
  private fun onChangeDetailsHasSubmitted(detailsHasSubmitted: ObservableField<Boolean>?, fieldId: Int):
      Boolean {
    when (fieldId) {
        0 -> {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
    }
    return false
  }
  // Maps view ids to slot indices 4 to 8 for mapBindings.
  companion object {
    @JvmField
    public val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
      put(R.id.toolbar2, 4)
      put(R.id.action_list_binding_2, 5)
      put(R.id.action_list_binding, 6)
      put(R.id.progressIndicator, 7)
      put(R.id.dividerView, 8)
    }
  }
}
