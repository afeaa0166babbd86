/*
 * Declares the views of an exercise summary card and one bindable presenter variable. A subclass
 * passes the view references from the inflated layout to the constructor and implements
 * setPresenter to push presenter data into them. The view fields are final and public, so callers
 * reach the widgets directly. mPresenter is a plain mutable field.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galrario.uiComponents.badge.BadgeView;

import app.password.ProfileViewModel2;

public abstract class ExerciseSummaryBinding extends ViewDataBinding {

    public static final int NO_TAG = 0;

    public final BadgeView badge;

    public final CardView card;

    public final ConstraintLayout container;

    public final View divider;

    public final EditText input;

    public final ConstraintLayout footer;

    public final TextView label;

    public final Space spacer;

    public final ProgressBar progress;

    public final TextView valueLabel;

    public final TextView captionLabel;

    public final TextView unitLabel;

    public final TextView hintLabel;

    public final TextView timeLabel;

    public final TextView dateLabel;

    public final TextView statusLabel;

    public final TextView detailLabel;

    public final TextView actionLabel;

    /**
     * Holds whatever a subclass's setPresenter stores and is null until that happens, so subclass
     * binding code has to handle a missing presenter.
     */
    public ProfileViewModel2 mPresenter;

    public ExerciseSummaryBinding(Object _bindingComponent, View _root
        , BadgeView badge, CardView card, ConstraintLayout container, View divider, EditText input,
        ConstraintLayout footer, TextView label, Space spacer, ProgressBar progress, TextView
        valueLabel, TextView captionLabel, TextView unitLabel, TextView hintLabel, TextView
        timeLabel, TextView dateLabel, TextView statusLabel, TextView detailLabel, TextView
        actionLabel) {
        // 11 is the number of observable-field slots available to subclass registrations, and
        // registration slot indexes must stay below it.
        super(_bindingComponent, _root, 11);
        this.badge = badge;
        this.card = card;
        this.container = container;
        this.divider = divider;
        this.input = input;
        this.footer = footer;
        this.label = label;
        this.spacer = spacer;
        this.progress = progress;
        this.valueLabel = valueLabel;
        this.captionLabel = captionLabel;
        this.unitLabel = unitLabel;
        this.hintLabel = hintLabel;
        this.timeLabel = timeLabel;
        this.dateLabel = dateLabel;
        this.statusLabel = statusLabel;
        this.detailLabel = detailLabel;
        this.actionLabel = actionLabel;
    }

    public abstract void setPresenter(ProfileViewModel2 presenter);

}
