package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import sleep2.SleepTimelineUiItem;

/**
 * Base for the first row of the sleep timeline: the row container, the event icon, the time and
 * the two description texts, bound from a SleepTimelineUiItem.
 */
public abstract class CareTeamDetailsBindingBase extends ViewDataBinding {
  public final ConstraintLayout mboundView0;

  public final TextView appointmentTime;

  public final ImageView eventIcon;

  public final TextView textView;

  public final TextView twoTextViewWithIconStart;

  /**
   * Set through setVariable, which also observes it in local slot 0.
   */
  public SleepTimelineUiItem mModel;

  public CareTeamDetailsBindingBase(Object _bindingComponent, View _root,
      ConstraintLayout mboundView0, TextView appointmentTime, ImageView eventIcon, TextView textView,
      TextView twoTextViewWithIconStart) {
    // One observable slot: the timeline item.
    super(_bindingComponent, _root, 1);
    this.mboundView0 = mboundView0;
    this.appointmentTime = appointmentTime;
    this.eventIcon = eventIcon;
    this.textView = textView;
    this.twoTextViewWithIconStart = twoTextViewWithIconStart;
  }
}
