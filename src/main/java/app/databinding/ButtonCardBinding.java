/*
 * Declares the view references and the two bindable variables for a card with an icon, a title, a
 * subtitle and a button. A generated subclass supplies the views and implements both setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galrario.uiComponents.buttons.secondary.smallNoIcon.ButtonSecondarySmallNoIcon;

import app.sleep.cyroren.TooltipView;
import app.veltenia.ui.VelteNiaUiItem;

public abstract class ButtonCardBinding extends ViewDataBinding {

    public final ButtonSecondarySmallNoIcon button;

    public final ImageView icon;

    public final TextView title;

    public final TextView subtitle;

    public TooltipView mListener;
    public VelteNiaUiItem mViewState;

    public ButtonCardBinding(Object _bindingComponent, View _root
        , ButtonSecondarySmallNoIcon button, ImageView icon, TextView title, TextView subtitle) {
        // The 4 reserves one observable-field slot each for titleRes, subtitleRes, canEdit and
        // imageRes, which ButtonCardBindingImpl registers at indexes 0 to 3.
        super(_bindingComponent, _root, 4);
        this.button = button;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }

    public abstract void setListener(TooltipView listener);

    public abstract void setViewState(VelteNiaUiItem viewState);

}
