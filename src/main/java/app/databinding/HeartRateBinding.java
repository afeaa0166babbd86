/*
 * Declares the views of a heart-rate detail screen: a badge, a scroll view, a heart-rate chart, an
 * evaluation bar, a progress bar, two sections, a toolbar, and a title and subtitle. It also holds
 * one HeartRateDetailsState model. A concrete subclass implements setModel and decides how the
 * model's data reaches these views.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.enummap.HeartRateDetailsState;
import com.galrario.uiComponents.badge.BadgeView;
import com.galrario.uiComponents.charts.HeartRateChart;
import com.galrario.uiComponents.evaluationBar.EvaluationBar;
import com.galrario.uiComponents.cyroren.section.SectionView;

public abstract class HeartRateBinding extends ViewDataBinding {
  public final BadgeView badgeView;

  public final ScrollView scrollView;

  public final HeartRateChart heartRateChart;

  public final EvaluationBar evaluationBar;

  public final ProgressBar progressBar;

  /**
   * There are two SectionView instances, one at the top and one at the bottom, and each must be
   * bound separately.
   */
  public final SectionView sectionTop;

  public final SectionView sectionBottom;

  public final Toolbar toolbar;

  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * Public, so the subclass can store the model from setModel and read it when binding.
   */
  public HeartRateDetailsState mModel;

  public HeartRateBinding(Object _bindingComponent, View _root,
      BadgeView badgeView, ScrollView scrollView, HeartRateChart heartRateChart,
      EvaluationBar evaluationBar, ProgressBar progressBar, SectionView sectionTop,
      SectionView sectionBottom, Toolbar toolbar, TextView titleText, TextView subtitleText) {
    // Tells the base to track 10 local observable fields.
    super(_bindingComponent, _root, 10);
    this.badgeView = badgeView;
    this.scrollView = scrollView;
    this.heartRateChart = heartRateChart;
    this.evaluationBar = evaluationBar;
    this.progressBar = progressBar;
    this.sectionTop = sectionTop;
    this.sectionBottom = sectionBottom;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setModel(HeartRateDetailsState model);
}
