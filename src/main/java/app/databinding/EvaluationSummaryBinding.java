/*
 * Declares the view fields of an evaluation summary card and an abstract setter for its
 * HighlightsCardUiItem. A subclass supplies the binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galrario.uiComponents.evaluationBar.SmallEvaluationBar;

import app.highlights.HighlightsCardUiItem;

public abstract class EvaluationSummaryBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  /**
   * Holds the current item, written by the subclass's setViewModel and read during each binding
   * pass.
   */
  public HighlightsCardUiItem mViewModel;

  public final LinearLayout summaryLayout;

  public final SmallEvaluationBar evaluationBar;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView valueText;

  public final TextView labelText;

  public final TextView unitText;

  static {
    DEFAULT_VALUE = 0;
  }

  public EvaluationSummaryBinding(Object _bindingComponent, View _root,
      LinearLayout summaryLayout, SmallEvaluationBar evaluationBar, TextView titleText,
      TextView subtitleText, TextView valueText, TextView labelText, TextView unitText) {
    // 4 is the count of listener slots handed to the base class; the subclass registers slots 0 to
    // 3.
    super(_bindingComponent, _root, 4);
    this.summaryLayout = summaryLayout;
    this.evaluationBar = evaluationBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.labelText = labelText;
    this.unitText = unitText;
  }

  public abstract void setViewModel(HighlightsCardUiItem viewModel);
}
