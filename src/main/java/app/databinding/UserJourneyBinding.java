/*
 * Base binding for the user journey screen. It stores sixteen views in final fields and has no
 * bound variables. The owning screen reads these fields and drives the radio options, the groups
 * and the progress bar itself. The implementing subclass gets the same references through this
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

/**
 * User journey screen binding: the four journey options in their radio group, the save button,
 * the close icon, the two view groups and the texts. RadioSettingsBinding is the implementation.
 */
public abstract class UserJourneyBinding extends ViewDataBinding {
  public final RadioButton firstOption;

  public final RadioButton secondOption;

  public final RadioButton thirdOption;

  public final RadioButton fourthOption;

  public final ImageView iconView;

  public final Button actionButton;

  public final Group firstGroup;

  public final Group secondGroup;

  /**
   * The group holding the four option buttons; each button is also kept in its own field, so it
   * can be checked without searching the group.
   */
  public final RadioGroup optionGroup;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  public final View divider;

  public final TextView titleView;

  public final TextView headingView;

  public final TextView bodyText;

  public final TextView hintText;

  public final TextView captionText;

  /**
   * Typed as ProgressBar, unlike the Group fields, so it is shown or hidden as one widget.
   */
  public final ProgressBar progressBar;

  /**
   * Arguments are matched to fields only by position. Swapping two same-typed ones, such as two of
   * the four RadioButtons or five TextViews, compiles but binds the wrong view.
   */
  public UserJourneyBinding(Object _bindingComponent, View _root, RadioButton firstOption,
      RadioButton secondOption, RadioButton thirdOption, RadioButton fourthOption, ImageView iconView,
      Button actionButton, Group firstGroup, Group secondGroup, RadioGroup optionGroup, View divider,
      TextView titleView, TextView headingView, TextView bodyText, TextView hintText,
      TextView captionText, ProgressBar progressBar) {
    // No observable fields: the screen sets its views directly.
    super(_bindingComponent, _root, 0);
    this.firstOption = firstOption;
    this.secondOption = secondOption;
    this.thirdOption = thirdOption;
    this.fourthOption = fourthOption;
    this.iconView = iconView;
    this.actionButton = actionButton;
    this.firstGroup = firstGroup;
    this.secondGroup = secondGroup;
    this.optionGroup = optionGroup;
    this.divider = divider;
    this.titleView = titleView;
    this.headingView = headingView;
    this.bodyText = bodyText;
    this.hintText = hintText;
    this.captionText = captionText;
    this.progressBar = progressBar;
  }
}
