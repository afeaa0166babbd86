/*
 * Declares the typed view references and the two bound variables of the doctor-details layout. A
 * generated subclass fills them and implements the setters. The superclass constructor reserves 21
 * observer slots for that subclass's registrations. ContentCardBinding fields hold nested bindings
 * for included card layouts, not plain views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import app.doctor.DoctorDetailsState;
import com.google.android.material.button.MaterialButton;
import com.galrario.features.doctorDetails.DoctorDetailsViewModel;

/**
 * The views are final and assigned once in the constructor, so callers may keep references for the
 * life of the binding.
 */
public abstract class DoctorDetailsBinding extends ViewDataBinding {

    @NonNull
    public final ImageView profileImage;
    @NonNull
    public final MaterialButton emailAddressButton;
    @NonNull
    public final ImageView emailAddressIcon;
    @NonNull
    public final MaterialButton callNowButton;
    @NonNull
    public final ImageView callNowIcon;
    @NonNull
    public final MaterialButton favouriteButton;
    @NonNull
    public final Group addFavouriteGroup;
    @NonNull
    public final Group removeFavouriteGroup;
    @NonNull
    public final ContentCardBinding addressCard;
    @NonNull
    public final ConstraintLayout telemedicineContainer;
    @NonNull
    public final ContentCardBinding telemedicineCard;
    @NonNull
    public final ContentCardBinding advisorCard;
    @NonNull
    public final ContentCardBinding connectionCard;
    @NonNull
    public final ImageView favouriteIcon;
    @NonNull
    public final ImageView shareIcon;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView fullNameText;

    /**
     * Public and non-final, so these can be read directly. Subclasses are expected to assign them
     * inside setViewModel and setUiState.
     */
    public DoctorDetailsViewModel mViewModel;
    public DoctorDetailsState mUiState;

    public DoctorDetailsBinding(Object _bindingComponent, View _root, ImageView profileImage, MaterialButton emailAddressButton, ImageView emailAddressIcon, MaterialButton callNowButton, ImageView callNowIcon, MaterialButton favouriteButton, Group addFavouriteGroup, Group removeFavouriteGroup, ContentCardBinding addressCard, ConstraintLayout telemedicineContainer, ContentCardBinding telemedicineCard, ContentCardBinding advisorCard, ContentCardBinding connectionCard, ImageView favouriteIcon, ImageView shareIcon, ProgressBar progressBar, TextView fullNameText) {
        // The 21 passed here is the number of local observer slots that updateRegistration may
        // use.
        super(_bindingComponent, _root, 21);
        this.profileImage = profileImage;
        this.emailAddressButton = emailAddressButton;
        this.emailAddressIcon = emailAddressIcon;
        this.callNowButton = callNowButton;
        this.callNowIcon = callNowIcon;
        this.favouriteButton = favouriteButton;
        this.addFavouriteGroup = addFavouriteGroup;
        this.removeFavouriteGroup = removeFavouriteGroup;
        this.addressCard = addressCard;
        this.telemedicineContainer = telemedicineContainer;
        this.telemedicineCard = telemedicineCard;
        this.advisorCard = advisorCard;
        this.connectionCard = connectionCard;
        this.favouriteIcon = favouriteIcon;
        this.shareIcon = shareIcon;
        this.progressBar = progressBar;
        this.fullNameText = fullNameText;
    }

    /**
     * Implemented by the generated subclass, which stores the value and schedules a rebind. A null
     * argument is allowed.
     */
    public abstract void setViewModel(@Nullable DoctorDetailsViewModel ViewModel);

    public abstract void setUiState(@Nullable DoctorDetailsState UiState);
}
