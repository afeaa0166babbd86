/*
 * Binds a heart-rate details state to a screen made of a badge, a chart, an evaluation bar, two
 * section cards, a title and a subtitle, and swaps a scroll view against a progress bar while
 * loading. setModel and the change handlers only OR bits into mDirtyFlags and request a rebind.
 * executeBindings takes and clears the bits under the lock, reads again just the observables whose
 * masks are hit, and updates the matching views. The model and each observable read from it are
 * registered under local ids 0 to 9, so their later changes return through onFieldChange and set
 * their bits.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ObservableField
import app.enummap.HeartRateDetailsState
import app.evaluation.ui.EvaluationUiItem
import app.message.SectionViewUiItem
import app.rating.BadgeUiItem
import app.ui.TextAppearance
import app.ui.binding.ConnectionViewBindings
import com.galrario.uiComponents.badge.BadgeView
import com.galrario.uiComponents.charts.HeartRateChart
import com.galrario.uiComponents.evaluationBar.EvaluationBar
import com.galrario.uiComponents.cyroren.section.SectionView

/**
 * Adds no views of its own; every bound view comes in through the constructor and is passed on to
 * HeartRateBinding.
 */
@Suppress("unused")
public class HeartRateDetailBinding(
  component: Any?,
  root: View,
  badgeView: BadgeView,
  scrollView: ScrollView,
  heartRateChart: HeartRateChart,
  evaluationBar: EvaluationBar,
  progressBar: ProgressBar,
  sectionTop: SectionView,
  sectionBottom: SectionView,
  toolbar: Toolbar,
  titleText: TextView,
  subtitleText: TextView
) : HeartRateBinding(component, root, badgeView, scrollView, heartRateChart, evaluationBar, progressBar,
    sectionTop, sectionBottom, toolbar, titleText, subtitleText) {
  /**
   * Bits are 0x1 loading, 0x2 start card, 0x4 end card, 0x8 rolling average, 0x10 model, 0x20
   * averages, 0x40 evaluation text, 0x80 evaluation color, 0x100 loaded, 0x200 average and 0x400
   * full rebind. The field starts at 0, so nothing is bound until setModel or invalidateAll runs.
   */
  @JvmField
  public var mDirtyFlags: Long = 0L

  /**
   * Registers the model under local id 4 before storing it, then sets bit 0x10. Every view mask
   * except the subtitle text appearance, which needs 0x400, includes 0x10, so a new model
   * recomputes all the other views.
   */
  public override fun setModel(model: HeartRateDetailsState?) {
    updateRegistration(4, model)
    this.mModel = model
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x10L
    }
    notifyPropertyChanged(73)
    super.requestRebind()
  }

  /**
   * Each read mask is one field bit plus 0x10 and 0x400. Example: only the average changes, so
   * flags = 0x200; 0x7ff hits and only 0x610 among the read masks matches, so just the average is
   * read and only sectionTop.bpm is set.
   */
  public override fun executeBindings() {
    var dirtyFlags: Long = 0L
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0L
    }
    var modelAverage: Double? = null
    var modelLoading: Boolean = false
    var modelNotLoading: Boolean = false
    var modelAverages: EvaluationUiItem? = null
    var modelLoaded: Boolean = false
    var modelStartCard: SectionViewUiItem? = null
    var modelRollingAverage: Double? = null
    var modelEvaluationColor: BadgeUiItem? = null
    var modelEvaluationTextRes: Int = 0
    var modelEndCard: SectionViewUiItem? = null
    // The model is read once, so a setModel call arriving during this pass takes effect on the
    // next pass under its own bit.
    val jModel = mModel
    if ((dirtyFlags and 0x7ffL) != 0L) {
      if ((dirtyFlags and 0x411L) != 0L) {
        val modelLoadingField = jModel?.loading
        updateRegistration(0, modelLoadingField)
        // read model.getLoading()
        modelLoading = safeUnbox(modelLoadingField?.get())
        // A null model or loading value gives loading false, so the scroll view shows and the
        // progress bar is hidden.
        modelNotLoading = safeUnbox(!modelLoading)
      }
      if ((dirtyFlags and 0x412L) != 0L) {
        val modelStartCardField = jModel?.startCard
        updateRegistration(1, modelStartCardField)
        if (modelStartCardField != null) {
          // read model.getStartCard()
          modelStartCard = modelStartCardField.get()
        }
      }
      if ((dirtyFlags and 0x414L) != 0L) {
        val modelEndCardField = jModel?.endCard
        updateRegistration(2, modelEndCardField)
        if (modelEndCardField != null) {
          // read model.getEndCard()
          modelEndCard = modelEndCardField.get()
        }
      }
      if ((dirtyFlags and 0x418L) != 0L) {
        val modelRollingAverageField = jModel?.rollingAverage
        updateRegistration(3, modelRollingAverageField)
        if (modelRollingAverageField != null) {
          // read model.getRollingAverage()
          modelRollingAverage = modelRollingAverageField.get()
        }
      }
      if ((dirtyFlags and 0x430L) != 0L) {
        val modelAveragesField = jModel?.averages
        updateRegistration(5, modelAveragesField)
        if (modelAveragesField != null) {
          // read model.getAverages()
          modelAverages = modelAveragesField.get()
        }
      }
      if ((dirtyFlags and 0x450L) != 0L) {
        val modelEvaluationTextResField = jModel?.evaluationTextRes
        updateRegistration(6, modelEvaluationTextResField)
        // read model.getEvaluationTextRes()
        modelEvaluationTextRes = safeUnbox(modelEvaluationTextResField?.get())
      }
      if ((dirtyFlags and 0x490L) != 0L) {
        val modelEvaluationColorField = jModel?.evaluationColor
        updateRegistration(7, modelEvaluationColorField)
        if (modelEvaluationColorField != null) {
          // read model.getEvaluationColor()
          modelEvaluationColor = modelEvaluationColorField.get()
        }
      }
      if ((dirtyFlags and 0x510L) != 0L) {
        val modelLoadedField = jModel?.loaded
        updateRegistration(8, modelLoadedField)
        // read model.getLoaded()
        modelLoaded = safeUnbox(modelLoadedField?.get())
      }
      if ((dirtyFlags and 0x610L) != 0L) {
        val modelAverageField = jModel?.average
        updateRegistration(9, modelAverageField)
        if (modelAverageField != null) {
          // read model.getAverage()
          modelAverage = modelAverageField.get()
        }
      }
    }
    // A null color leaves the badge as it was.
    if ((dirtyFlags and 0x490L) != 0L && modelEvaluationColor != null) {
      this.badgeView.uiItem = modelEvaluationColor
    }
    if ((dirtyFlags and 0x411L) != 0L) {
      ConnectionViewBindings.setVisibleOrGone(this.scrollView, modelNotLoading)
      ConnectionViewBindings.setVisibleOrGone(this.progressBar, modelLoading)
    }
    if ((dirtyFlags and 0x410L) != 0L && jModel != null) {
      // The legend is bound only when the model or a full rebind is dirty, not when a single field
      // changes, and it is skipped while the model is null.
      this.heartRateChart.bindLegend(jModel.sleepStart, jModel.sleepEnd, jModel.series)
    }
    if ((dirtyFlags and 0x430L) != 0L) {
      val evaluationBarUiItem = modelAverages
      val evaluationBarViewNullableEvaluationBarUiItem = this.evaluationBar
      // Both the view and the item must be non-null; otherwise setup is skipped and the bar keeps
      // its state.
      if (evaluationBarViewNullableEvaluationBarUiItem != null) {
        if (evaluationBarUiItem != null) {
          evaluationBarViewNullableEvaluationBarUiItem.setup(evaluationBarUiItem)
        }
      }
    }
    // Unlike the card items, a null average is written through to bpm.
    if ((dirtyFlags and 0x610L) != 0L) {
      this.sectionTop.bpm = modelAverage
    }
    // A missing card holder leaves the card null, and a null card is not pushed to the view, so
    // the section keeps its last item.
    if ((dirtyFlags and 0x412L) != 0L && modelStartCard != null) {
      this.sectionTop.uiItem = modelStartCard
    }
    // The rolling average feeds the bottom section the same way the average feeds the top one.
    if ((dirtyFlags and 0x418L) != 0L) {
      this.sectionBottom.bpm = modelRollingAverage
    }
    if ((dirtyFlags and 0x414L) != 0L && modelEndCard != null) {
      this.sectionBottom.uiItem = modelEndCard
    }
    if ((dirtyFlags and 0x450L) != 0L) {
      this.titleText.setText(modelEvaluationTextRes)
    }
    // The subtitle text appearance is applied only on a full rebind.
    if ((dirtyFlags and 0x400L) != 0L) {
      ConnectionViewBindings.applyTextAppearance(this.subtitleText, TextAppearance.Heading3)
    }
    // A missing loaded value unboxes to false and hides the subtitle.
    if ((dirtyFlags and 0x510L) != 0L) {
      ConnectionViewBindings.setVisibleOrGone(this.subtitleText, modelLoaded)
    }
  }

  /**
   * Sets only 0x400, which lies in every mask, so the next pass reads every field and sets every
   * view, including the subtitle appearance.
   */
  public override fun invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x400L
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
   * Only id 73 is accepted, the same id setModel announces through notifyPropertyChanged; other
   * ids return false.
   */
  public override fun setVariable(variableId: Int, variable: Any?): Boolean  {
    var variableSet = true
    when (variableId) {
        73 -> {
            setModel(variable as HeartRateDetailsState?)
        }
        else -> variableSet = false
    }
    return variableSet
  }

  // Only a change of the whole observable (field id 0) marks the binding dirty.
  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    // Local id i maps to bit 1 shl i: 0 loading, 1 start card, 2 end card, 3 rolling average, 4
    // model, 5 averages, 6 text, 7 color, 8 loaded, 9 average.
    when (localFieldId) {
        0 -> {
            return onChangeModelLoading(`object` as ObservableField<Boolean>?, fieldId)
        }
        1 -> {
            return onChangeModelStartCard(`object` as ObservableField<SectionViewUiItem>?, fieldId)
        }
        2 -> {
            return onChangeModelEndCard(`object` as ObservableField<SectionViewUiItem>?, fieldId)
        }
        3 -> {
            return onChangeModelRollingAverage(`object` as ObservableField<Double>?, fieldId)
        }
        4 -> {
            return onChangeModel(`object` as HeartRateDetailsState?, fieldId)
        }
        5 -> {
            return onChangeModelAverages(`object` as ObservableField<EvaluationUiItem>?, fieldId)
        }
        6 -> {
            return onChangeModelEvaluationTextRes(`object` as ObservableField<Int>?, fieldId)
        }
        7 -> {
            return onChangeModelEvaluationColor(`object` as ObservableField<BadgeUiItem>?, fieldId)
        }
        8 -> {
            return onChangeModelLoaded(`object` as ObservableField<Boolean>?, fieldId)
        }
        9 -> {
            return onChangeModelAverage(`object` as ObservableField<Double>?, fieldId)
        }
    }
    return false
  }
  /**
   * Each handler ORs in one bit and returns true so a rebind is scheduled; other field ids return
   * false and leave the flags as they are.
   */
  private fun onChangeModelLoading(modelLoading: ObservableField<Boolean>?, fieldId: Int): Boolean {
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
  private fun onChangeModelStartCard(modelStartCard: ObservableField<SectionViewUiItem>?, fieldId: Int): Boolean {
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
  private fun onChangeModelEndCard(modelEndCard: ObservableField<SectionViewUiItem>?, fieldId: Int): Boolean {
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
  private fun onChangeModelRollingAverage(modelRollingAverage: ObservableField<Double>?, fieldId: Int): Boolean {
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
  private fun onChangeModel(model: HeartRateDetailsState?, fieldId: Int): Boolean {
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
  private fun onChangeModelAverages(modelAverages: ObservableField<EvaluationUiItem>?, fieldId: Int): Boolean {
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
  private fun onChangeModelEvaluationTextRes(modelEvaluationTextRes: ObservableField<Int>?, fieldId: Int): Boolean {
    when (fieldId) {
        0 -> {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
    }
    return false
  }
  private fun onChangeModelEvaluationColor(modelEvaluationColor: ObservableField<BadgeUiItem>?, fieldId: Int): Boolean {
    when (fieldId) {
        0 -> {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x80L
            }
            return true
        }
    }
    return false
  }
  private fun onChangeModelLoaded(modelLoaded: ObservableField<Boolean>?, fieldId: Int): Boolean {
    when (fieldId) {
        0 -> {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x100L
            }
            return true
        }
    }
    return false
  }
  private fun onChangeModelAverage(modelAverage: ObservableField<Double>?, fieldId: Int): Boolean {
    when (fieldId) {
        0 -> {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x200L
            }
            return true
        }
    }
    return false
  }
  /**
   * Maps view ids to slot indices 10 to 15.
   */
  companion object {
    @JvmField
    public val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
      put(R.id.toolbar2, 10)
      put(R.id.action_list_binding_2, 11)
      put(R.id.titleText3, 12)
      put(R.id.snoring_detail_binding, 13)
      put(R.id.heart_rate_detail_binding, 14)
      put(R.id.heart_rate_detail_binding_2, 15)
    }
  }
}
