/*
 * Declares the views and the two bindable variables of a sleep summary screen: a toolbar, a scroll
 * view, two section views, two drawers, an evaluation bar, a button and several texts. The
 * constructor only stores the references handed in by a generated subclass. That subclass
 * implements setViewModel and setViewState and decides how each variable reaches the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.galrario.features.sleep.cyroren.sleepSummary.SleepSummaryViewModel;
import com.galrario.uiComponents.buttons.secondary.smallNoIcon.ButtonSecondarySmallNoIcon;
import com.galrario.uiComponents.drawer.DrawerView;
import com.galrario.uiComponents.evaluationBar.EvaluationBar;
import com.galrario.uiComponents.cyroren.section.SectionView;

import app.sleep3.SleepSummaryUiItem;

public abstract class SleepSummaryBinding2 extends ViewDataBinding {

    public final DrawerView drawer;

    public final ButtonSecondarySmallNoIcon button;

    public final SectionView durationSection;

    public final ScrollView scrollView;

    public final TextView heading;

    public final EvaluationBar evaluationBar;

    public final TextView summary;

    public final SectionView qualitySection;

    public final DrawerView infoDrawer;

    public final TextView subtitle;

    public final Toolbar toolbar;

    public final TextView footer;

    /**
     * These are public so a subclass's setters and executeBindings can read them. Nothing here
     * assigns them, so they start null.
     */
    public SleepSummaryViewModel mViewModel;
    public SleepSummaryUiItem mViewState;

    public SleepSummaryBinding2(Object _bindingComponent, View _root
        , DrawerView drawer, ButtonSecondarySmallNoIcon button, SectionView durationSection,
        ScrollView scrollView, TextView heading, EvaluationBar evaluationBar, TextView summary,
        SectionView qualitySection, DrawerView infoDrawer, TextView subtitle, Toolbar toolbar,
        TextView footer) {
        // 11 is the count of observable-field slots that subclasses may register through
        // updateRegistration, and slot indexes must stay below it.
        super(_bindingComponent, _root, 11);
        this.drawer = drawer;
        this.button = button;
        this.durationSection = durationSection;
        this.scrollView = scrollView;
        this.heading = heading;
        this.evaluationBar = evaluationBar;
        this.summary = summary;
        this.qualitySection = qualitySection;
        this.infoDrawer = infoDrawer;
        this.subtitle = subtitle;
        this.toolbar = toolbar;
        this.footer = footer;
    }

    public abstract void setViewModel(SleepSummaryViewModel viewModel);

    public abstract void setViewState(SleepSummaryUiItem viewState);

}
