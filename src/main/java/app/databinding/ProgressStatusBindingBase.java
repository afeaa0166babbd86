/*
 * Abstract base for progress and status layouts, with three constructors for different sets of
 * views. Each constructor stores a container, an icon and a title. Detail, subtitle and extra are
 * untyped Object fields, so each layout can pass the view it has or leave the field null.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.futured.donut.DonutProgressView;

public abstract class ProgressStatusBindingBase extends ViewDataBinding {
    public Object item;
    public final View container;
    public final ImageView icon;
    public final TextView title;
    public Object detail;
    public Object subtitle;
    public Object extra;

    public ProgressStatusBindingBase(Object bindingComponent, View view, ConstraintLayout container, ImageView icon,
            TextView title, View detail, TextView subtitle, TextView extra) {
        // Only this constructor reserves an observable field slot; the other two pass 0.
        super(bindingComponent, view, 1);
        this.container = container;
        this.icon = icon;
        this.title = title;
        this.detail = detail;
        this.subtitle = subtitle;
        this.extra = extra;
    }

    /**
     * Here the container is a DonutProgressView and extra stays null.
     */
    public ProgressStatusBindingBase(Object bindingComponent, View view, TextView title, DonutProgressView container,
            ImageView icon, TextView detail, TextView subtitle) {
        super(bindingComponent, view, 0);
        this.title = title;
        this.container = container;
        this.icon = icon;
        this.detail = detail;
        this.subtitle = subtitle;
    }

    /**
     * Only the three final views are set here, so detail, subtitle and extra stay null.
     */
    public ProgressStatusBindingBase(View view, ImageView icon, TextView title, ConstraintLayout container,
            Object bindingComponent) {
        super(bindingComponent, view, 0);
        this.container = container;
        this.icon = icon;
        this.title = title;
    }
}
