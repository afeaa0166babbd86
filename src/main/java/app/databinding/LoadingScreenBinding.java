/*
 * Abstract binding for a screen that combines a toolbar, a scroll view, an image, a progress bar,
 * a recycler view, a primary button and four text views. Subclasses implement setters for the item
 * list, the ActivityHost state and the SoltaVioUiItem view state. The public fields items, state
 * and viewState are the slots for those values.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.galrario.uiComponents.buttons.primary.largeNoIcon.ButtonPrimaryLargeNoIcon;

import java.util.List;

import app.soltavio.ActivityHost;
import app.soltavio.SoltaVioUiItem;

public abstract class LoadingScreenBinding extends ViewDataBinding {

    /**
     * A raw List, so the element type is not checked here.
     */
    public List items;
    public ActivityHost state;
    public SoltaVioUiItem viewState;
    public final ButtonPrimaryLargeNoIcon actionButton;
    public final ScrollView scrollView;
    public final ImageView imageView;
    public final ProgressBar progressBar;
    public final EpoxyRecyclerView recyclerView;
    public final Toolbar toolbar;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView statusView;
    public final TextView footerView;

    public LoadingScreenBinding(Object _bindingComponent, View _root, ButtonPrimaryLargeNoIcon actionButton, ScrollView scrollView, ImageView imageView, ProgressBar progressBar, EpoxyRecyclerView recyclerView, Toolbar toolBar, TextView titleView, TextView subtitleView, TextView statusView, TextView footerView) {
        // Reserves one local field slot, so a subclass can observe a single object.
        super(_bindingComponent, _root, 1);
        this.actionButton = actionButton;
        this.scrollView = scrollView;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolBar;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.statusView = statusView;
        this.footerView = footerView;
    }

    public abstract void setViewState(SoltaVioUiItem viewState);

    public abstract void setState(ActivityHost state);

    public abstract void setItems(List items);
}
