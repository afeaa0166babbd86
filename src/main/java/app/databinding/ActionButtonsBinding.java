/*
 * Holds the views of one action layout (two buttons, two images, three text labels and a root
 * ConstraintLayout) and two nullable model variables, as an abstract ViewDataBinding. The
 * constructor only stores the view references the caller passes and forwards the component and
 * root to ViewDataBinding. Storing a new model and rebinding the views is left to whichever
 * concrete subclass implements the two setters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.callbacks2.EventCallback;
import app.io.serial.DetailModel;

import com.galrario.uiComponents.buttons.primary.smallNoIcon.ButtonPrimarySmallNoIcon;
import com.galrario.uiComponents.buttons.secondary.smallNoIcon.ButtonSecondarySmallNoIcon;

public abstract class ActionButtonsBinding extends ViewDataBinding {
    /**
     * Passed to ViewDataBinding as the number of local observable-field slots, so zero reserves no
     * slots for updateRegistration in this binding.
     */
    public static final int DEFAULT_FLAG = 0;

    @NonNull
    public final ButtonSecondarySmallNoIcon secondaryButton;
    @NonNull
    public final ButtonPrimarySmallNoIcon primaryButton;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatImageView iconStart;
    @NonNull
    public final AppCompatImageView iconEnd;
    @NonNull
    public final TextView titleLabel;
    @NonNull
    public final TextView subtitleLabel;
    @NonNull
    public final TextView captionLabel;

    /**
     * Not set by the constructor, so both model variables stay null until they are assigned.
     */
    @Nullable
    public EventCallback itemModel;
    @Nullable
    public DetailModel detailModel;

    public ActionButtonsBinding(Object component, View root,
                                ButtonSecondarySmallNoIcon secondaryButton,
                                ButtonPrimarySmallNoIcon primaryButton, ConstraintLayout rootLayout,
                                AppCompatImageView iconStart, AppCompatImageView iconEnd,
                                TextView titleLabel, TextView subtitleLabel, TextView captionLabel) {
        super(component, root, DEFAULT_FLAG);
        this.secondaryButton = secondaryButton;
        this.primaryButton = primaryButton;
        this.rootLayout = rootLayout;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.captionLabel = captionLabel;
    }

    /**
     * Left abstract: the concrete binding decides how a new model is stored and when the views are
     * rebound; null is an accepted value.
     */
    public abstract void setItemModel(@Nullable EventCallback itemModel);

    public abstract void setDetailModel(@Nullable DetailModel detailModel);
}
