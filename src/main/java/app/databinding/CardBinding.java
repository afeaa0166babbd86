/*
 * Declares the view fields and two bindable variables of a card with an icon, a subtitle, an
 * action button and three text lines. A generated subclass resolves the views and implements the
 * setters that store the state and content and trigger rebinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import careteam.remove.CardState;
import careteam.remove.RemoveCareTeamUiItem;

public abstract class CardBinding extends ViewDataBinding
{
    public final MaterialButton actionButton;
    public final TextView captionText;
    public final TextView footerText;
    public final ImageView icon;
    public RemoveCareTeamUiItem mCardContent;
    public CardState mCardState;
    public final TextView subtitle;
    public final TextView valueText;
    
    public CardBinding(final Object bindingComponent, final View view, final ImageView icon, final TextView subtitle, final MaterialButton actionButton, final TextView footerText, final TextView captionText, final TextView valueText) {
        // One local field slot is reserved, so a subclass can observe one Observable object
        // through updateRegistration.
        super(bindingComponent, view, 1);
        this.icon = icon;
        this.subtitle = subtitle;
        this.actionButton = actionButton;
        this.footerText = footerText;
        this.captionText = captionText;
        this.valueText = valueText;
    }
    
    public abstract void setCardState(final CardState cardState);
    
    public abstract void setCardContent(final RemoveCareTeamUiItem cardContent);
}
