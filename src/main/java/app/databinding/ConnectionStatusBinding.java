/*
 * Holds view references and untyped variable slots shared by several connection-status layouts.
 * Each constructor matches one layout's set of views and maps them onto the same primaryView,
 * secondaryView, titleText and bodyText fields. Subclasses cast those fields back to the concrete
 * widget type that their constructor received.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public abstract class ConnectionStatusBinding extends ViewDataBinding {

    public final View primaryView;
    public final TextView titleText;
    public final TextView bodyText;
    public final View secondaryView;

    /**
     * These fields are typed Object so each subclass can store its own variable types and cast
     * them when reading. container stays null when the first constructor is used.
     */
    public Object container;
    public Object state;
    public Object viewModel;
    public Object connected;

    public ConnectionStatusBinding(Object _bindingComponent, View _root
        , Button primaryView,
        TextView titleText,
        TextView bodyText,
        TextView secondaryView) {
        // 0 means none of these layouts registers observable fields.
        super(_bindingComponent, _root, 0);
        this.primaryView = primaryView;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.secondaryView = secondaryView;
    }

    /**
     * This variant is for a layout whose primaryView is an animation view and whose secondaryView
     * is an image.
     */
    public ConnectionStatusBinding(Object _bindingComponent, View _root
        , LottieAnimationView primaryView,
        ImageView secondaryView,
        TextView titleText,
        TextView bodyText,
        ConstraintLayout container) {
        super(_bindingComponent, _root, 0);
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.container = container;
    }

    /**
     * In this variant secondaryView is a linear progress indicator, which
     * ConnectionStatusBindingImpl casts back in order to set its progress.
     */
    public ConnectionStatusBinding(Object _bindingComponent, View _root
        , Button primaryView,
        ConstraintLayout container,
        LinearProgressIndicator secondaryView,
        TextView titleText,
        TextView bodyText) {
        super(_bindingComponent, _root, 0);
        this.primaryView = primaryView;
        this.container = container;
        this.secondaryView = secondaryView;
        this.titleText = titleText;
        this.bodyText = bodyText;
    }
}
