/*
 * Fills the evaluation summary card from a HighlightsCardUiItem by watching four of its observable
 * fields: a title number, a subtitle number, an icon flag and a range. The label text is built
 * from the title and subtitle, the icon flag drives setVisibleOrGone on subtitleText, and the
 * range sets up the evaluation bar. Each field change sets its own dirty bit and schedules a
 * rebind. executeBindings then uses bit masks to re-read and re-apply only what those bits touch,
 * registering each field on its slot as it reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galrario.uiComponents.evaluationBar.EvaluationBar;
import com.galrario.uiComponents.evaluationBar.SmallEvaluationBar;

import app.evaluation.ui.RangeUiItem;
import app.highlights.HighlightsCardUiItem;
import app.ui.TextAppearance;
import app.ui.binding.ConnectionViewBindings;

public final class EvaluationSummaryImplBinding extends EvaluationSummaryBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Bits: 0x1 title, 0x2 subtitle, 0x4 icon, 0x8 range, 0x10 item, 0x20 full rebind. 0x40 and 0x80
   * are added only to the local copy inside executeBindings, to pick a label format.
   */
  public long mDirtyFlags;

  static {
    sViewsWithIds.put(R.id.evaluation_summary_impl_binding, 7);
    sViewsWithIds.put(R.id.evaluation_summary_impl_binding_2, 8);
    sViewsWithIds.put(R.id.evaluation_summary_impl_binding_5, 9);
    sViewsWithIds.put(R.id.evaluation_summary_impl_binding_4, 10);
    sViewsWithIds.put(R.id.evaluation_summary_impl_binding_3, 11);
  }

  @Override
  public final void setViewModel(HighlightsCardUiItem viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // Marks bit 0x10, which every mask below includes, so all four fields are re-read from the
      // new item.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(41);
    super.requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 32 is 0x20, which is also in every mask and is the only bit that re-applies the text
      // appearances.
      mDirtyFlags = 32;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0: {
        // Slots match the updateRegistration calls in executeBindings: 0 title, 1 subtitle, 2
        // icon, 3 range.
        return onChangeViewModelUtilizationTitle((ObservableField<Integer>) object, fieldId);
      }
      case 1: {
        return onChangeViewModelUtilizationSubtitle((ObservableField<Integer>) object, fieldId);
      }
      case 2: {
        return onChangeViewModelUtilizationIcon((ObservableField<Boolean>) object, fieldId);
      }
      case 3: {
        return onChangeViewModelUtilizationColor((ObservableField<RangeUiItem>) object, fieldId);
      }
    }
    return false;
  }
  private boolean onChangeViewModelUtilizationTitle(
      ObservableField<Integer> ViewModelUtilizationTitle,
      int fieldId) {
    // field id 0 stands for a change of all properties
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelUtilizationSubtitle(
      ObservableField<Integer> ViewModelUtilizationSubtitle,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelUtilizationIcon(
      ObservableField<Boolean> ViewModelUtilizationIcon, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelUtilizationColor(
      ObservableField<RangeUiItem> ViewModelUtilizationColor,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (41 == variableId) {
      // Id 41 is the only variable; setViewModel does the dirty marking and the rebind request.
      setViewModel((HighlightsCardUiItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    HighlightsCardUiItem viewModel = mViewModel;
    boolean viewModelUtilizationIcon0 = false;
    String noText = null;
    Integer utilizationTitle;
    boolean utilizationTitleEven0;
    RangeUiItem utilizationColor;

    // 0x3f covers bits 0x1 through 0x20. When none of them is set, no observable field is touched.
    if ((dirtyFlags & 0x3fL) != 0) {
        // 0x33 covers the item, a full rebind, the title and also the subtitle, because the label
        // uses both numbers. A subtitle-only change therefore still re-reads the title to pick the
        // format.
        long titleFlags = dirtyFlags & 0x33L;
        if (titleFlags != 0) {
            ObservableField<Integer> viewModelUtilizationTitle;
            if (viewModel != null) {
                viewModelUtilizationTitle = viewModel.getUtilizationTitle();
            } else {
                viewModelUtilizationTitle = null;
            }
            // Points slot 0 at the current item's title field, or clears it for a null item, so
            // only the current field reports changes.
            updateRegistration(0, viewModelUtilizationTitle);
            if (viewModelUtilizationTitle != null) {
                utilizationTitle = viewModelUtilizationTitle.get();
            } else {
                utilizationTitle = null;
            }
            // A null title unboxes to 0 and so counts as zero.
            utilizationTitleEven0 = ViewDataBinding.safeUnbox(utilizationTitle) == 0;
            // selects which of the two label strings is resolved below
            if (titleFlags != 0) {
                // For example, title 0 adds 0x80 for the subtitle-only label, while title 5 adds
                // 0x40 for the label formatted with both 5 and the subtitle.
                if (utilizationTitleEven0) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        } else {
            utilizationTitleEven0 = false;
            utilizationTitle = null;
        }
        // 0x34 covers the item, a full rebind or the icon field.
        if ((dirtyFlags & 0x34L) != 0) {
            ObservableField<Boolean> viewModelUtilizationIcon;
            if (viewModel != null) {
                viewModelUtilizationIcon = viewModel.getUtilizationIcon();
            } else {
                viewModelUtilizationIcon = null;
            }
            updateRegistration(2, viewModelUtilizationIcon);
            // A null field or null value gives false.
            viewModelUtilizationIcon0 = ViewDataBinding.safeUnbox(viewModelUtilizationIcon != null ? viewModelUtilizationIcon.get() : null);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            ObservableField<RangeUiItem> viewModelUtilizationColor;
            if (viewModel != null) {
                viewModelUtilizationColor = viewModel.getUtilizationColor();
            } else {
                viewModelUtilizationColor = null;
            }
            updateRegistration(3, viewModelUtilizationColor);
            if (viewModelUtilizationColor != null) {
                utilizationColor = viewModelUtilizationColor.get();
            } else {
                utilizationColor = null;
            }
        } else {
            utilizationColor = null;
        }
    } else {
        utilizationTitleEven0 = false;
        utilizationColor = null;
        utilizationTitle = null;
    }
    String utilizationIntervalLabelUtilizationSubtitle;
    String utilizationNightLabelUtilizationSubtitle;
    // 0xc0 is set only when the title block ran, so the subtitle is read and slot 1 is registered
    // exactly when the label must be rebuilt.
    if ((dirtyFlags & 0xc0L) != 0) {
        ObservableField<Integer> viewModelUtilizationSubtitle;
        if (viewModel != null) {
            viewModelUtilizationSubtitle = viewModel.getUtilizationSubtitle();
        } else {
            viewModelUtilizationSubtitle = null;
        }
        updateRegistration(1, viewModelUtilizationSubtitle);
        Integer utilizationSubtitle;
        if (viewModelUtilizationSubtitle != null) {
            utilizationSubtitle = viewModelUtilizationSubtitle.get();
        } else {
            utilizationSubtitle = null;
        }
        // Only the format picked above is resolved; the other string stays null. A null subtitle
        // is passed to the format as is.
        utilizationIntervalLabelUtilizationSubtitle = (dirtyFlags & 0x80L) != 0 ? this.labelText.getResources().getString(R.string.evaluation_summary_impl_binding_2, utilizationSubtitle) : null;
        utilizationNightLabelUtilizationSubtitle = (dirtyFlags & 0x40L) != 0 ? this.labelText.getResources().getString(R.string.evaluation_summary_impl_binding, utilizationTitle, utilizationSubtitle) : null;
    } else {
        utilizationNightLabelUtilizationSubtitle = null;
        utilizationIntervalLabelUtilizationSubtitle = null;
    }
    long labelFlags = dirtyFlags & 0x33L;
    // Chooses between the two formats with the same zero test that set 0x40 or 0x80.
    String mboundView0UtilizationTitle = labelFlags != 0 ? (utilizationTitleEven0 ? utilizationIntervalLabelUtilizationSubtitle : utilizationNightLabelUtilizationSubtitle) : noText;
    if ((dirtyFlags & 0x38L) != 0) {
        EvaluationBar bar = this.evaluationBar;
        // A null range skips setup, leaving the bar as the previous pass set it.
        if (bar != null && utilizationColor != null) {
            bar.setup(utilizationColor);
        }
    }
    if ((dirtyFlags & 0x20L) != 0) {
        ConnectionViewBindings.applyTextAppearance(this.titleText, TextAppearance.Heading2);
        ConnectionViewBindings.applyTextAppearance(this.subtitleText, TextAppearance.Heading3Normal);
        ConnectionViewBindings.applyTextAppearance(this.valueText, TextAppearance.ParagraphBold);
        ConnectionViewBindings.applyTextAppearance(this.labelText, TextAppearance.Heading3);
        ConnectionViewBindings.applyTextAppearance(this.unitText, TextAppearance.Paragraph);
    }
    if ((dirtyFlags & 0x34L) != 0) {
        // subtitleText visibility follows the icon flag read above.
        ConnectionViewBindings.setVisibleOrGone(this.subtitleText, viewModelUtilizationIcon0);
    }
    if (labelFlags != 0) {
        // Rewritten whenever the title, subtitle, item or full-rebind bits are set.
        TextViewBindingAdapter.setText(this.labelText, mboundView0UtilizationTitle);
    }
  }

  public EvaluationSummaryImplBinding(Object bindingComponent, View root,
      LinearLayout summaryLayout, SmallEvaluationBar evaluationBar, TextView titleText,
      TextView subtitleText, TextView valueText, TextView labelText, TextView unitText) {
    super(bindingComponent, root, summaryLayout, evaluationBar, titleText, subtitleText, valueText, labelText, unitText);
  }
}
