/*
 * Holds view references for card layouts through three constructors. Each constructor takes its
 * own view set and passes its own count of observed local fields (4, 2 or 0) to ViewDataBinding.
 * Fields typed Object take whichever view type the chosen constructor gives. item and model are
 * never assigned here.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.futured.donut.DonutProgressView;

public abstract class ImageCardBinding extends ViewDataBinding {
    /**
     * Final, so each constructor must set it: a DonutProgressView in the first constructor and a
     * Button in the other two.
     */
    public final View actionView;
    public Object centerView;
    /**
     * A ConstraintLayout in the first and third constructors, and a RankBinding in the second.
     */
    public final Object container;
    public final TextView detailText;
    public Object item;
    public final ImageView leftIcon;
    public Object model;
    public final ImageView rightIcon;
    public final TextView subtitleText;
    public final TextView titleText;
    public Object valueView;

    /**
     * The variant with two DonutProgressView views; valueView stays null.
     */
    public ImageCardBinding(Object bindingComponent, View root, ImageView leftIcon, ImageView rightIcon, DonutProgressView actionView, ConstraintLayout container, DonutProgressView centerView, TextView titleText, TextView subtitleText, TextView detailText) {
        super(bindingComponent, root, 4);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.actionView = actionView;
        this.container = container;
        this.centerView = centerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }

    public ImageCardBinding(Object bindingComponent, View root, ImageView leftIcon, Button actionView, ImageView rightIcon, RankBinding container, TextView titleText, TextView subtitleText, TextView detailText, TextView centerView, TextView valueView) {
        super(bindingComponent, root, 2);
        this.leftIcon = leftIcon;
        this.actionView = actionView;
        this.rightIcon = rightIcon;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.centerView = centerView;
        this.valueView = valueView;
    }

    /**
     * The root comes first and the binding component last, unlike the other two constructors.
     * centerView and valueView stay null.
     */
    public ImageCardBinding(View root, Button actionView, ImageView leftIcon, ImageView rightIcon, TextView titleText, TextView subtitleText, TextView detailText, ConstraintLayout container, Object bindingComponent) {
        super(bindingComponent, root, 0);
        this.actionView = actionView;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.container = container;
    }
}
