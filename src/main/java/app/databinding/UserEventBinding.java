/*
 * Abstract base for a user event row with a start icon, an end icon, an action button and title
 * and subtitle texts. It holds those views plus three variables that subclasses set through the
 * abstract setters, and reserves one observed-field slot.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galrario.features.userEvent.UserEventViewModel;

import app.util.eventmap.InfoDialogModel;

public abstract class UserEventBinding extends ViewDataBinding {
    public final Button actionButton;
    public final ImageView icon;
    public final ImageView iconEnd;
    public InfoDialogModel mData;
    /**
     * A Boolean object, so null is a possible value distinct from false.
     */
    public Boolean mIsActive;
    public UserEventViewModel mViewModel;
    public final TextView subtitleText;
    public final TextView titleText;

    public abstract void setData(InfoDialogModel infoDialogModel);

    public abstract void setIsActive(Boolean bool);

    public abstract void setViewModel(UserEventViewModel userEventViewModel);

    public UserEventBinding(Object bindingComponent, View view, ImageView imageView, Button button, ImageView imageView2, TextView textView, TextView textView2) {
        super(bindingComponent, view, 1);
        this.icon = imageView;
        this.actionButton = button;
        this.iconEnd = imageView2;
        this.titleText = textView;
        this.subtitleText = textView2;
    }
}
