/*
 * Holds the views of a details screen for subclasses to bind: a badge, a scroll view, three
 * section views, a progress bar, a toolbar, a title text view and a SnoringChart. It also keeps a
 * viewModel field of type SnoringDetailsUiItem. Subclasses supply setSummaryModel, the only
 * abstract method.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.galrario.uiComponents.badge.BadgeView;
import com.galrario.uiComponents.cyroren.SnoringChart;
import com.galrario.uiComponents.cyroren.section.SectionView;

import snoring.ui.SnoringDetailsUiItem;

public abstract class ActivitySnoringDetailsBinding extends ViewDataBinding {
  public final BadgeView badgeView;

  public final ScrollView scrollView;

  public final SectionView summarySection;

  public final ProgressBar progressBar;

  public final SectionView detailSection;

  public final SectionView noteSection;

  public final Toolbar toolbar;

  public final TextView titleView;

  public final SnoringChart chart;

  public SnoringDetailsUiItem viewModel;

  public ActivitySnoringDetailsBinding(Object _bindingComponent, View _root,
      BadgeView badgeView, ScrollView scrollView, SectionView summarySection,
      ProgressBar progressBar, SectionView detailSection, SectionView noteSection, Toolbar toolbar,
      TextView titleView, SnoringChart chart) {
    // Reserves four observable slots, ids 0 to 3, for a subclass's updateRegistration calls.
    super(_bindingComponent, _root, 4);
    this.badgeView = badgeView;
    this.scrollView = scrollView;
    this.summarySection = summarySection;
    this.progressBar = progressBar;
    this.detailSection = detailSection;
    this.noteSection = noteSection;
    this.toolbar = toolbar;
    this.titleView = titleView;
    this.chart = chart;
  }

  public abstract void setSummaryModel(SnoringDetailsUiItem viewModel);
}
