/*
 * Binds a survey step to a layout with an image, a title, a description, a line shown only while
 * the step's hasError is true, and a spinner of choices. setVariable stores the step and the
 * ArticleView, registers the step as an observable, and ORs bits into dirtyFlags. executeBindings
 * clears those bits under the lock and rebuilds only what changed, including a fresh spinner
 * adapter whose first entry is a blank placeholder. The single button click asks the ArticleView
 * to show the step's error.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.answers.ChoiceType
import app.binding.listeners.ClickListener
import app.binding.listeners.ItemClickCallback
import app.article4.ArticleView
import app.ui.binding.SurveySpinnerListener
import app.ui.item.SurveyChoiceUiItem
import app.ui.item.SurveyStepUiItem
import app.ui.TextAppearance
import app.ui.binding.ConnectionViewBindings
import com.bumptech.glide.Glide

public class SpinnerItemBinding private constructor(
  bindingComponent: DataBindingComponent?,
  root: View,
  bindings: Array<Any?>
) : ContentBaseBinding(bindingComponent, root, bindings[6] as Button, bindings[4] as AppCompatSpinner,
    bindings[0] as ConstraintLayout, bindings[1] as ImageView, bindings[3] as TextView, bindings[5] as TextView,
    bindings[2] as TextView),
    ItemClickCallback {
  /**
   * Bits: 0x1 step set or changed, 0x2 hasError changed, 0x4 ArticleView set, 0x8 full rebind. The
   * value starts as all ones until init's invalidateAll sets it to 0x8.
   */
  @JvmField
  var dirtyFlags: Long = -1L

  /**
   * Listener id 1, attached to the primary button on a full rebind.
   */
  @JvmField
  val itemClickCallback: ClickListener

  public constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root,
      ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds))

  init {
    (this.primaryView as Button).setTag(null)
    (this.secondaryView as AppCompatSpinner).setTag(null)
    (this.mExtraView as ConstraintLayout).setTag(null)
    (this.mHeaderView as ImageView).setTag(null)
    // The tags served only to locate the views in mapBindings, so they are cleared before the root
    // gets its binding tag.
    this.titleText.setTag(null)
    this.subtitleText.setTag(null)
    this.footerText.setTag(null)
    setRootTag(root)
    // listeners
    itemClickCallback = ClickListener(this, 1)
    invalidateAll()
  }

  public override fun invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs, because 0x8 is in every mask executeBindings tests.
        dirtyFlags = 0x8L
    }
    requestRebind()
  }

  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
        if (dirtyFlags != 0L) {
            return true
        }
    }
    return false
  }

  public override fun setVariable(variableId: Int, variable: Any?): Boolean  {
    var variableSet = true
    when (variableId) {
      // Id 47 is the step. It is stored in mEnabledFlag and registered in the HEADER_VIEW slot, so
      // its own changes reach onChangeHeaderView and set the same bit 0x1 as a new step does.
      47 -> {
        val connectionState = variable as SurveyStepUiItem?
        updateRegistration(HEADER_VIEW, connectionState)
        this.mEnabledFlag = connectionState
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(47)
        super.requestRebind()
      }
      // Id 34 is the ArticleView; bit 0x4 only rebuilds the spinner (mask 0xd), whose listener
      // uses it, and onItemClick reads it on each click.
      34 -> {
        this.mConnectionState = variable as ArticleView?
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        notifyPropertyChanged(34)
        super.requestRebind()
      }
      else -> variableSet = false
    }
    return variableSet
  }

  public override fun executeBindings() {
    var mainImageImageUrls: Any? = null
    var optional: String? = null
    var deleteVisitButtonPhotoStepId: String? = null
    var exitKeys: List<SurveyChoiceUiItem>? = null
    var subtitleTextVisibleFlag: Boolean = false
    var titleTextVisibleFlag: Boolean = false
    val dirtyFlagsLocal: Long
    synchronized(this) {
        dirtyFlagsLocal = dirtyFlags
        dirtyFlags = 0
    }
    val form = this.mEnabledFlag as SurveyStepUiItem?
    val viewModel = this.mConnectionState as ArticleView?
    if ((dirtyFlagsLocal and 0xfL) != 0L) {
      if ((dirtyFlagsLocal and 0x9L) != 0L) {
        if (form != null) {
          val formAsset = form.asset
          deleteVisitButtonPhotoStepId = form.description
          optional = form.title
          mainImageImageUrls = formAsset?.url
        }
        // A null description counts as visible; only an empty one hides titleText. So null gives
        // true, "" gives false, and "abc" gives true.
        titleTextVisibleFlag = !(deleteVisitButtonPhotoStepId?.isEmpty() ?: false)
      }
      // This points the ENABLED_FLAG slot at the current step's hasError; a null step or a null
      // value gives false.
      if ((dirtyFlagsLocal and 0xbL) != 0L) {
        val formHasError = form?.hasError
        updateRegistration(ENABLED_FLAG, formHasError)
        subtitleTextVisibleFlag = safeUnbox(formHasError?.get())
      }
      if ((dirtyFlagsLocal and 0xdL) != 0L && form != null) {
        exitKeys = form.exitKeys
      }
    }
    if ((dirtyFlagsLocal and 0x8L) != 0L) {
      ConnectionViewBindings.applyTextAppearance(this.primaryView as Button, TextAppearance.ButtonNormal)
      (this.primaryView as Button).setOnClickListener(itemClickCallback)
      ConnectionViewBindings.applyTextAppearanceToChildren(this.secondaryView as AppCompatSpinner, TextAppearance.Heading3)
      ConnectionViewBindings.applyTextAppearance(this.subtitleText, TextAppearance.Paragraph)
      ConnectionViewBindings.applyTextAppearance(this.footerText, TextAppearance.Heading1)
    }
    if ((dirtyFlagsLocal and 0xdL) != 0L) {
      // The spinner is rebuilt for a new or changed step, a new ArticleView or a full rebind, and
      // the adapter lists only each choice's text.
      val spinner = this.secondaryView as AppCompatSpinner
      // A null form or null exit keys leaves only the placeholder entry.
      val choices = exitKeys.orEmpty().toMutableList()
      // empty first entry stands for "nothing chosen yet"
      choices.add(0, SurveyChoiceUiItem("", "", ChoiceType.TextChoice, null))
      spinner.setAdapter(ArrayAdapter(spinner.context, android.R.layout.simple_spinner_item, choices.map { it.text }))
      (spinner.adapter as ArrayAdapter<String>).setDropDownViewResource(R.layout.item_spinner_drop_down)
      // The index counts the placeholder, so a selected first exit key lands at position 1.
      val checkedChoice: SurveyChoiceUiItem? = choices.firstOrNull { it.selected.get() == true }
      spinner.setSelection((choices as List<Any?>).indexOf(checkedChoice ?: 0))
      spinner.setOnItemSelectedListener(SurveySpinnerListener(choices, spinner, viewModel, exitKeys.orEmpty()))
    }
    if ((dirtyFlagsLocal and 0x9L) != 0L) {
      val imageView = this.mHeaderView as ImageView
      // With no asset URL the fallback drawable is loaded, and the same drawable replaces a failed
      // load.
      Glide.with(imageView.context).load(mainImageImageUrls ?: R.drawable.ic_spinner_item_binding).error(R.drawable.ic_spinner_item_binding).into(imageView)
      TextViewBindingAdapter.setText(this.titleText, deleteVisitButtonPhotoStepId)
      ConnectionViewBindings.setVisibleOrGone(this.titleText, titleTextVisibleFlag)
      TextViewBindingAdapter.setText(this.footerText, optional)
    }
    if ((dirtyFlagsLocal and 0xbL) != 0L) {
      ConnectionViewBindings.setVisibleOrGone(this.subtitleText, subtitleTextVisibleFlag)
    }
  }
  /**
   * Only field id 0 sets the step bit 0x1; other field ids return false.
   */
  private fun onChangeHeaderView(HeaderViewIndex: Int): Boolean {
    when (HeaderViewIndex) {
      0 -> {
          synchronized(this) {
              dirtyFlags = dirtyFlags or 0x1L
          }
          return true
      }
    }
    return false
  }
  /**
   * The callback id and the view are ignored. With both the step and the ArticleView bound, the
   * click calls showError with the step id; otherwise it does nothing.
   */
  override fun onItemClick(callbackArg_0: Int, callbackArg_1: View) {
    // form
    val mForm: SurveyStepUiItem? = this.mEnabledFlag as SurveyStepUiItem?
    // viewModel
    val mViewModel: ArticleView? = this.mConnectionState as ArticleView?

    if (mViewModel != null && mForm != null) {
      mViewModel.showError(mForm.id)
    }
  }
  /**
   * A true result from either handler makes the binding schedule a rebind.
   */
  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    when (localFieldId) {
      HEADER_VIEW -> {
        return onChangeHeaderView(fieldId)
      }
      ENABLED_FLAG -> {
        return onChangeEnabledFlag(`object`, fieldId)
      }
    }
    return false
  }
  /**
   * Field id 0 sets bit 0x2, which refreshes only the error line's visibility.
   */
  private fun onChangeEnabledFlag(EnabledFlag: Any?, fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
          synchronized(this) {
              dirtyFlags = dirtyFlags or 0x2L
          }
          return true
      }
    }
    return false
  }

  companion object {
    private const val HEADER_VIEW: Int = 0

    private const val ENABLED_FLAG: Int = 1

    @JvmField
    val sViewsWithIds: SparseIntArray = SparseIntArray()

    init {
      // The view with this id fills slot 7 of the mapBindings array; the constructor reads only
      // slots 0 to 6.
      sViewsWithIds.put(R.id.ralla_rex_status_binding, 7)
    }
  }
}
