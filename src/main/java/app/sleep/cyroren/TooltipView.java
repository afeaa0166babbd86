/*
 * Gathers every callback one implementer handles for the sleep screen. On top of the inherited
 * callbacks, it adds hooks for picking a date item, view clicks and attachment, retrying, moving
 * in a Direction, going back, and show or dismiss events.
 */
package app.sleep.cyroren;

import android.view.View;

import app.callbacks2.EventCallback;
import app.chart.data.ScreenListener;
import app.message.ui.ViewCallback;
import app.ui.SelectionCallback;

import com.lanletix.tooltipdialog.TooltipDialog;

import sleep.FeatureListener;

/**
 * Combines the feature, tooltip, selection, view, screen and section callbacks for the Cyroren
 * sleep screen.
 */
public interface TooltipView extends FeatureListener, TooltipDialog.TooltipListener, SelectionCallback, ViewCallback, ScreenListener, EventCallback {

    void onSelect(final CyrorenSleepDateUiItem item);

    void onViewClicked(final View item);

    void onViewAttached(final View attached);

    void onRetry();

    void onDirection(final Direction direction);

    void onBack();

    void onSleepSummaryClicked();

    void onShow();

    void onDismiss();
}
