/*
 * Shared base for small card bindings: it keeps up to four views under the names container,
 * iconView, labelView and actionView, plus a payload slot, and offers one constructor per card
 * layout. Each constructor maps its own widget types onto these fields, so the same field can hold
 * a different kind of view depending on which constructor ran. The last argument to super sets how
 * many observable fields a subclass may register.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galrario.uiComponents.badge.BadgeView;

public abstract class CardBaseBinding extends ViewDataBinding {
    /**
     * Holds whatever a subclass assigns; BadgeItemBinding keeps its ScreenListener here.
     */
    public Object payload;
    public final View iconView;
    public final View container;
    /**
     * labelView and actionView are typed Object, so subclasses cast them back; actionView can also
     * hold a data item, as BadgeItemBinding stores its SingleLineUiItem there.
     */
    public Object labelView;
    public Object actionView;

    public CardBaseBinding(Object _bindingComponent, View _root, View container, TextView labelView, TextView iconView) {
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.labelView = labelView;
        this.iconView = iconView;
    }

    /**
     * Leaves labelView and actionView null.
     */
    public CardBaseBinding(Object _bindingComponent, View _root, ImageView iconView, ImageView container) {
        super(_bindingComponent, _root, 0);
        this.iconView = iconView;
        this.container = container;
    }

    public CardBaseBinding(Object _bindingComponent, View _root, ImageView iconView, TextView labelView, TextView title) {
        super(_bindingComponent, _root, 0);
        this.iconView = iconView;
        this.labelView = labelView;
        // Here the title TextView is stored in container, not in labelView.
        this.container = title;
    }

    /**
     * Used by BadgeItemBinding; its one local field slot serves the watched badge field.
     */
    public CardBaseBinding(Object _bindingComponent, View _root, BadgeView badgeView, ImageView iconView, TextView textView) {
        super(_bindingComponent, _root, 1);
        this. container = badgeView;
        this.iconView = iconView;
        this.labelView = textView;
    }

    public CardBaseBinding(Object _bindingComponent, View _root, LinearLayout container, TextView labelView, TextView iconView) {
        super(_bindingComponent, _root, 1);
        this.container = container;
        this.labelView = labelView;
        this.iconView = iconView;
    }

    public CardBaseBinding(View _root, ImageView iconView, TextView labelView, ConstraintLayout container, Object _bindingComponent) {
        super(_bindingComponent, _root, 1);
        this.iconView = iconView;
        this. container = container;
        this.labelView = labelView;
    }

    public CardBaseBinding(Object _bindingComponent, View _root, Button container, TextView labelView, TextView iconView, TextView actionView) {
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.labelView = labelView;
        this.iconView = iconView;
        this.actionView = actionView;
    }

    public CardBaseBinding(Object bindingComponent, View root, ConstraintLayout container, ImageView iconView, TextView labelView, TextView actionView) {
        super(bindingComponent, root, 1);
        this.container = container;
        this.iconView = iconView;
        this.labelView = labelView;
        this.actionView = actionView;
    }

}
