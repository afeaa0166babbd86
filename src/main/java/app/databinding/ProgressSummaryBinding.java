/*
 * Declares the views of a progress summary card (a button, a group, a status icon, a linear
 * progress indicator and three texts) and two state variables. A generated subclass binds those
 * variables to the views through the abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import sleep.FeatureListener;
import sleep.SleepUseCardUiItem;

public abstract class ProgressSummaryBinding extends ViewDataBinding
{
    public final Button actionButton;
    public final TextView detailText;
    public SleepUseCardUiItem mProgressState;
    public FeatureListener mSummaryState;
    public final Group progressGroup;
    public final LinearProgressIndicator progressIndicator;
    public final ImageView statusIcon;
    public final TextView subtitleText;
    public final TextView titleText;
    
    public ProgressSummaryBinding(final Object bindingComponent, final View view, final Button actionButton, final Group progressGroup, final ImageView statusIcon, final LinearProgressIndicator progressIndicator, final TextView titleText, final TextView subtitleText, final TextView detailText) {
        // Zero local field slots are reserved, so neither state object can be registered for
        // change observation through updateRegistration.
        super(bindingComponent, view, 0);
        this.actionButton = actionButton;
        this.progressGroup = progressGroup;
        this.statusIcon = statusIcon;
        this.progressIndicator = progressIndicator;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }
    
    public abstract void setProgressState(final SleepUseCardUiItem progressState);
    
    public abstract void setSummaryState(final FeatureListener summaryState);
}
