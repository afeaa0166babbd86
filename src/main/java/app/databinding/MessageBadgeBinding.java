/*
 * Abstract holder for a message row with a message view, a badge, two texts and a divider. It also
 * carries two bound variables, a presenter item and a listener, whose setters a concrete subclass
 * implements.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galrario.uiComponents.badge.BadgeView;
import com.galrario.uiComponents.cyroren.message.MessageView;

import app.message.PortalListener;
import app.message.SectionViewUiItem;

public abstract class MessageBadgeBinding extends ViewDataBinding {

    public static final int bindingId = 0;

    public final View rootView;
    
    public final MessageView messageView;

    public final BadgeView badgeView;

    public final TextView titleView;

    public final TextView subtitleView;

    public final View divider;

    public SectionViewUiItem presenter;

    public PortalListener listener;

    public MessageBadgeBinding(Object _bindingComponent, View _root, View rootView, MessageView messageView,
            BadgeView badgeView, TextView titleView, TextView subtitleView, View divider) {
        // Reserves four observable local fields for the subclass's registrations.
        super(_bindingComponent, _root, 4);
        this.rootView = rootView;
        this.messageView = messageView;
        this.badgeView = badgeView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.divider = divider;
    }

    /**
     * A concrete subclass decides how storing the presenter leads to a rebind.
     */
    public abstract void setPresenter(SectionViewUiItem presenter);

    public abstract void setListener(PortalListener listener);
}
