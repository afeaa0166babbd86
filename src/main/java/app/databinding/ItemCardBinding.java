/*
 * Holds the views of a card-like item layout for data binding, with four constructors that accept
 * the same roles in different orders and with different widget types. Each constructor hands the
 * binding component and root to ViewDataBinding with zero observable slots, then copies its view
 * arguments into the matching fields. The untyped progressBar and footerView fields stay null
 * unless the eleven-argument constructor fills them, so code reading them must not assume a value.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import java.io.Serializable;

public abstract class ItemCardBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final View divider;
    @NonNull
    public final Button actionButton;
    public Object itemData;
    public Serializable extraData;
    public Object valueData;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView valueView;
    /**
     * Nullable because its type varies by constructor: the first and fourth pass an ImageView, the
     * second and third a ConstraintLayout.
     */
    @Nullable
    public final View rootLayout;
    /**
     * Typed Object so the fourth constructor can store a LinearProgressIndicator here; callers
     * need a cast before using it.
     */
    public Object progressBar;
    public Object footerView;

    public ItemCardBinding(Object bindingComponent, @NonNull View root, Button actionButton, ImageView imageView, ImageView rootLayout, TextView titleView, TextView subtitleView, TextView valueView, TextView divider) {
        // Zero local-field slots are reserved, so this binding has no observable fields to track.
        super(bindingComponent, root, 0);
        this.actionButton = actionButton;
        this.imageView = imageView;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
        this.divider = divider;
    }

    public ItemCardBinding(Object bindingComponent, @NonNull View root, Button actionButton, ImageView imageView, TextView titleView, TextView subtitleView, TextView valueView, TextView divider, ConstraintLayout rootLayout) {
        super(bindingComponent, root, 0);
        this.actionButton = actionButton;
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
        this.divider = divider;
        this.rootLayout = rootLayout;
    }

    /**
     * Takes the root first and the binding component last, and accepts an ImageView as the divider
     * where the other constructors pass a TextView.
     */
    public ItemCardBinding(@NonNull View root, Button actionButton, ImageView imageView, ImageView divider, TextView titleView, TextView subtitleView, TextView valueView, ConstraintLayout rootLayout, Object bindingComponent) {
        super(bindingComponent, root, 0);
        this.actionButton = actionButton;
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
        this.divider = divider;
        this.rootLayout = rootLayout;
    }

    public ItemCardBinding(Object bindingComponent, @NonNull View root, AppCompatButton actionButton, ImageView imageView, ImageView rootLayout, LinearProgressIndicator progressBar, TextView titleView, TextView subtitleView, TextView valueView, TextView divider, TextView footerView) {
        super(bindingComponent, root, 0);
        this.actionButton = actionButton;
        this.imageView = imageView;
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
        this.divider = divider;
        this.footerView = footerView;
    }
}
