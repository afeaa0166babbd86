/*
 * Binds a DetailItem to a card row: the root layout's visibility, an icon, a formatted description
 * in titleText, and a title resource in subtitleText that also shows or hides that view. setModel
 * and the change handlers OR bits into mDirtyFlags and request a rebind. executeBindings takes and
 * clears them under the lock and refreshes only the views whose masks match. The model and the
 * observables read from it are registered under local ids 0 to 5, so their changes come back
 * through onFieldChange.
 */
package app.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.doctor.DetailItem
import app.ui.TextAppearance
import app.ui.binding.ConnectionViewBindings

@Suppress("unused")
public class TextItemBinding(
  component: Any?,
  root: View,
  rootLayout: ConstraintLayout,
  iconView: ImageView,
  titleText: TextView,
  subtitleText: TextView
) : ContentCardBinding(component, root, rootLayout, iconView, titleText, subtitleText) {
  /**
   * Bits are 0x1 image, 0x2 model, 0x4 group visibility, 0x8 title, 0x10 format params, 0x20
   * description and 0x40 full rebind. The field starts at 0, so nothing binds until setModel or
   * invalidateAll runs.
   */
  @JvmField
  public var mDirtyFlags: Long = 0L

  /**
   * Registers the model under local id 1, then sets 0x2, which every field mask contains, so a new
   * model refreshes all views but not the text appearances.
   */
  public override fun setModel(model: DetailItem?) {
    updateRegistration(1, model)
    this.mModel = model
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x2L
    }
    notifyPropertyChanged(41)
    super.requestRebind()
  }

  /**
   * Example: only the format params change, so flags = 0x10; 0x7f hits and 0x72 is the only read
   * mask that matches, so params and description are both read and titleText is formatted again,
   * while the icon, visibility and subtitle stay unchanged.
   */
  public override fun executeBindings() {
    var dirtyFlags: Long = 0L
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0L
    }
    var modelImageRes: Int = 0
    var modelTitle: Int = 0
    var modelFormatParams: Array<String>? = null
    var modelGroupVisibility: Boolean = false
    var modelDescription: Int = 0
    val jModel = mModel
    if ((dirtyFlags and 0x7fL) != 0L) {
      if ((dirtyFlags and 0x43L) != 0L) {
          val modelImageResField = jModel?.imageRes
          updateRegistration(0, modelImageResField)
          if (modelImageResField != null) {
              // read model.getImageRes()
              modelImageRes = modelImageResField.get()
          }
      }
      if ((dirtyFlags and 0x46L) != 0L) {
          val modelGroupVisibilityField = jModel?.groupVisibility
          updateRegistration(2, modelGroupVisibilityField)
          if (modelGroupVisibilityField != null) {
              // read model.getGroupVisibility()
              modelGroupVisibility = modelGroupVisibilityField.get()
          }
      }
      if ((dirtyFlags and 0x4aL) != 0L) {
          val modelTitleField = jModel?.title
          updateRegistration(3, modelTitleField)
          // read model.getTitle()
          modelTitle = safeUnbox(modelTitleField?.get())
      }
      // Params and description share one mask because both feed the same formatted text, so a
      // change to either reads both again.
      if ((dirtyFlags and 0x72L) != 0L) {
          val modelFormatParamsField = jModel?.formatParams
          val modelDescriptionField = jModel?.description
          updateRegistration(4, modelFormatParamsField)
          updateRegistration(5, modelDescriptionField)
          if (modelFormatParamsField != null) {
              // read model.getFormatParams()
              modelFormatParams = modelFormatParamsField.get()
          }
          if (modelDescriptionField != null) {
              // read model.getDescription()
              modelDescription = modelDescriptionField.get()
          }
      }
    }
    // A null model or holder leaves visibility false, so setVisibleOrGone receives false for the
    // root layout.
    if ((dirtyFlags and 0x46L) != 0L) {
      ConnectionViewBindings.setVisibleOrGone(this.rootLayout, modelGroupVisibility)
    }
    // The image resource stays 0 when the holder is missing, and that 0 is still passed to
    // setImageResourceId.
    if ((dirtyFlags and 0x43L) != 0L) {
      ConnectionViewBindings.setImageResourceId(this.iconView, modelImageRes)
    }
    // Text appearances are applied only on a full rebind, before the text is set below.
    if ((dirtyFlags and 0x40L) != 0L) {
      ConnectionViewBindings.applyTextAppearance(this.titleText, TextAppearance.Paragraph)
      ConnectionViewBindings.applyTextAppearance(this.subtitleText, TextAppearance.Heading3)
    }
    if ((dirtyFlags and 0x72L) != 0L) {
      // The description resource, not the title, is formatted into titleText with the params,
      // which may be null.
      ConnectionViewBindings.setFormattedText(this.titleText, modelDescription, modelFormatParams)
    }
    if ((dirtyFlags and 0x4aL) != 0L) {
      // A title resource of 0 hides the subtitle view.
      val subtitleTextView = this.subtitleText
      if (modelTitle != 0) {
        subtitleTextView.setVisibility(View.VISIBLE)
        subtitleTextView.setText(subtitleTextView.getResources().getString(modelTitle))
      } else {
        subtitleTextView.setVisibility(View.GONE)
      }
    }
  }
  /**
   * Sets only 0x40, which lies in every mask, so the next pass reads every field again and
   * reapplies the text appearances.
   */
  public override fun invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x40L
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
   * Accepts only id 41, the id setModel announces; other ids return false.
   */
  public override fun setVariable(variableId: Int, variable: Any?): Boolean  {
    var variableSet = true
    when (variableId) {
        41 -> {
            setModel(variable as DetailItem?)
        }
        else -> variableSet = false
    }
    return variableSet
  }

  // Only a change of the whole observable (field id 0) marks the binding dirty.
  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    // Local id i maps to bit 1 shl i: 0 image, 1 model, 2 visibility, 3 title, 4 params, 5
    // description.
    when (localFieldId) {
        0 -> {
            return onChangeModelImageRes(`object` as ObservableInt?, fieldId)
        }
        1 -> {
            return onChangeModel(`object` as DetailItem?, fieldId)
        }
        2 -> {
            return onChangeModelGroupVisibility(`object` as ObservableBoolean?, fieldId)
        }
        3 -> {
            return onChangeModelTitle(`object` as ObservableField<Int>?, fieldId)
        }
        4 -> {
            return onChangeModelFormatParams(`object` as ObservableField<Array<String>>?, fieldId)
        }
        5 -> {
            return onChangeModelDescription(`object` as ObservableInt?, fieldId)
        }
    }
    return false
  }
  /**
   * Each handler ORs in one bit and returns true to schedule a rebind; other field ids return
   * false.
   */
  private fun onChangeModelImageRes(modelImageRes: ObservableInt?, fieldId: Int): Boolean {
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
  private fun onChangeModel(model: DetailItem?, fieldId: Int): Boolean {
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
  private fun onChangeModelGroupVisibility(modelGroupVisibility: ObservableBoolean?, fieldId: Int):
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
  private fun onChangeModelTitle(modelTitle: ObservableField<Int>?, fieldId: Int): Boolean {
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
  private fun onChangeModelFormatParams(modelFormatParams: ObservableField<Array<String>>?,
      fieldId: Int): Boolean {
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
  private fun onChangeModelDescription(modelDescription: ObservableInt?, fieldId: Int): Boolean {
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
}
