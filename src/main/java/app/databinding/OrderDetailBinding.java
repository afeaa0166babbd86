/*
 * Abstract binding for an order detail screen: it holds twenty-three views, a
 * DeviceStatusViewModel as orderDetail and a TooltipDialogListener as statusItem, with abstract
 * setters for both. The constructor takes the views as positional parameters and stores each one
 * under a field name that often differs from its parameter name. To see which view ends up in
 * which field, read the assignments in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import app.upload.DeviceStatusViewModel;
import app.upload.TooltipDialogListener;

import com.galrario.uiComponents.buttons.primary.largeNoIcon.ButtonPrimaryLargeNoIcon;
import com.galrario.uiComponents.buttons.secondary.smallNoIcon.ButtonSecondarySmallNoIcon;
import com.galrario.uiComponents.cyroren.orderHistoryTimeline.OrderHistoryTimeline;

public abstract class OrderDetailBinding extends ViewDataBinding {

    public final com.galrario.uiComponents.buttons.primary.largeNoIcon.ButtonPrimaryLargeNoIcon primaryButton;

    public final com.galrario.uiComponents.buttons.secondary.smallNoIcon.ButtonSecondarySmallNoIcon secondaryButton;
    public final androidx.constraintlayout.widget.ConstraintLayout connectedBadge;
    public final androidx.constraintlayout.widget.Group contentGroup;
    public final androidx.constraintlayout.widget.ConstraintLayout header;
    public final android.widget.LinearLayout footer;
    public final android.widget.ImageView orderIcon;
    public final android.widget.ImageView statusIcon;
    public final android.widget.ImageView arrowIcon;
    public final androidx.constraintlayout.widget.ConstraintLayout timelineContainer;
    public final OrderHistoryTimeline timeline;
    public final android.widget.TextView orderNumber;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final android.widget.TextView orderDate;
    public final android.widget.TextView orderTotal;
    public final android.widget.TextView orderStatus;
    public final android.widget.TextView trackingNumber;
    public final android.widget.TextView deliveryDate;
    public final android.widget.TextView itemCount;
    public final android.widget.TextView shippingLabel;
    public final android.widget.TextView paymentLabel;
    public final android.widget.TextView supportLabel;
    public final android.widget.TextView noteLabel;

    public abstract void setOrderDetail(DeviceStatusViewModel orderDetail);

    /**
     * Public and non-final, so these can be assigned directly as well as through the abstract
     * setters.
     */
    public  DeviceStatusViewModel orderDetail;
    public  TooltipDialogListener statusItem;

    public abstract void setStatusItem(TooltipDialogListener statusItem);

    public OrderDetailBinding(Object _bindingComponent, View _root, ButtonPrimaryLargeNoIcon primaryButtonView, ButtonSecondarySmallNoIcon supportView, ConstraintLayout root, Group contentGroup, ConstraintLayout header, LinearLayout footer, ImageView orderIcon, ImageView statusIcon, ImageView arrowIcon, ConstraintLayout timeline, OrderHistoryTimeline orderhistorytimeline, TextView orderNumber, Toolbar toolBar, TextView date, TextView total, TextView textView, TextView trackingNumber, TextView deliveryDate, TextView textView1, TextView shippingLabel, TextView paymentLabel, TextView supportLabel, TextView noteLabel) {
        // Reserves 19 local field slots for observable fields a subclass may register.
        super(_bindingComponent, _root, 19);

        this.primaryButton = primaryButtonView;
        // The supportView parameter is stored as secondaryButton.
        this.secondaryButton = supportView;

        // The parameter named root is a ConstraintLayout stored as connectedBadge; it is not the
        // binding's root view, which is _root.
        this.connectedBadge = root;
        this.contentGroup = contentGroup;
        this.header = header;
        this.footer = footer;
        this.orderIcon = orderIcon;
        this.statusIcon = statusIcon;
        this.arrowIcon = arrowIcon;
        // The ConstraintLayout parameter timeline becomes timelineContainer, while
        // orderhistorytimeline becomes timeline; their types differ, so passing them in swapped
        // order would not compile.
        this.timelineContainer = timeline;
        this.timeline = orderhistorytimeline;
        this.orderNumber = orderNumber;
        this.toolbar = toolBar;
        // date and total are stored as orderDate and orderTotal.
        this.orderDate = date;
        this.orderTotal = total;
        // The parameters textView and textView1 become orderStatus and itemCount, so callers must
        // pass those views in exactly these positions.
        this.orderStatus = textView;
        this.trackingNumber = trackingNumber;
        this.deliveryDate = deliveryDate;
        this.itemCount = textView1;
        this.shippingLabel = shippingLabel;
        this.paymentLabel = paymentLabel;

        this.supportLabel = supportLabel;
        this.noteLabel = noteLabel;
    }
}
