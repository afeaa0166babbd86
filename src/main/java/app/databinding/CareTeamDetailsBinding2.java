/*
 * Declares the abstract data-binding class for a care team details layout. It holds final
 * references to the layout's buttons, texts, groups, lists and toolbar, plus two nullable
 * variables for a view model and a UI item. A concrete subclass builds it by passing each view to
 * the constructor. That subclass also implements the two setters, which is where values reach the
 * views. The view fields are public and fixed after construction, so callers read views straight
 * from the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import app.careteam.details.CareTeamDetailsUiItem;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.button.MaterialButton;
import com.galrario.features.careTeamDetails.CareTeamDetailsViewModel;

public abstract class CareTeamDetailsBinding2 extends ViewDataBinding {
    @NonNull
    public final MaterialButton primaryButton;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final MaterialButton secondaryButton;
    @NonNull
    public final MaterialButton tertiaryButton;
    @NonNull
    public final LinearLayoutCompat buttonContainer;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final Group contentGroup;
    @NonNull
    public final Group emptyGroup;
    @NonNull
    public final LinearLayout actionsLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final EpoxyRecyclerView contactsList;
    @NonNull
    public final EpoxyRecyclerView notesList;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView emailText;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final TextView roleText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView footerText;
    /**
     * Nullable and null until something assigns it; the constructor never sets this field or
     * uiState.
     */
    @Nullable
    public CareTeamDetailsViewModel viewModel;
    @Nullable
    public CareTeamDetailsUiItem uiState;

    public CareTeamDetailsBinding2(Object _bindingComponent, View _root, MaterialButton primaryButton, ImageView logoImage,
            MaterialButton secondaryButton, MaterialButton tertiaryButton,
            LinearLayoutCompat buttonContainer, TextView titleText, TextView subtitleText, Group contentGroup,
            Group emptyGroup, LinearLayout actionsLayout, TextView nameText,
            TextView phoneText, EpoxyRecyclerView contactsList, EpoxyRecyclerView notesList, TextView headerText, Toolbar toolbar,
            TextView emailText, TextView addressText, TextView roleText,
            TextView statusText, TextView footerText) {
        // The third argument is the local field count handed to ViewDataBinding, the number of
        // observable slots a subclass may register. It is 18 here, whatever the number of stored
        // views.
        super(_bindingComponent, _root, 18);
        // Each argument is stored as given with no null check, so the @NonNull markers hold only
        // if the caller passes non-null views.
        this.primaryButton = primaryButton;
        this.logoImage = logoImage;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.buttonContainer = buttonContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.contentGroup = contentGroup;
        this.emptyGroup = emptyGroup;
        this.actionsLayout = actionsLayout;
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.contactsList = contactsList;
        this.notesList = notesList;
        this.headerText = headerText;
        this.toolbar = toolbar;
        this.emailText = emailText;
        this.addressText = addressText;
        this.roleText = roleText;
        this.statusText = statusText;
        this.footerText = footerText;
    }
    /**
     * Both setters are abstract; a subclass decides how a new value is stored and when the views
     * are rebound.
     */
    public abstract void setViewModel(@Nullable CareTeamDetailsViewModel viewModel);
    public abstract void setUiState(@Nullable CareTeamDetailsUiItem uiState);
}
