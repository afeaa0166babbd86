/*
 * Holds the views of one find-a-doctor list row plus the row item and the ServiceContract it works
 * with, leaving a concrete subclass to apply them. The constructor stores each view once in a
 * final field and reserves eight observable slots in the superclass. The two variables are
 * protected, so only subclasses and classes in this package can set them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.contract.FindADoctorDataUiItem;
import app.contract.ServiceContract;

/**
 * Views of one find-a-doctor list row plus its two bound variables, the row item and the view
 * model it reports to; a subclass applies them.
 */
public abstract class ItemBindingBase extends ViewDataBinding {
    /**
     * The fields from addButton to emailButton are typed as ImageView, not Button, so any click
     * handling goes through View listeners.
     */
    public final ImageView addButton;
    public final ImageView infoButton;
    public final ImageView callButton;
    public final ImageView removeButton;
    public final ImageView emailButton;
    public final ImageView photoImage;
    public final ConstraintLayout itemContainer;
    public final ImageView favoriteIcon;
    /**
     * avatarImage and avatarPlaceholder are distinct views in the same row; nothing in this class
     * decides which one is visible.
     */
    public final ImageView avatarImage;
    public final ImageView avatarPlaceholder;
    public final ProgressBar progressBar;
    public final TextView clinicianDetailsText;
    public final TextView certificationText;
    public final TextView nameText;
    public final TextView secondaryText;
    public final TextView specialCredentialsText;
    public final TextView footerText;

    /**
     * Protected and null at first; the row has nothing to show from it until it is assigned.
     */
    protected FindADoctorDataUiItem item;
    /**
     * pvm is the ServiceContract the row works with; it also starts null.
     */
    protected ServiceContract pvm;

    public ItemBindingBase(Object bindingComponent, View root, ImageView addButton, ImageView infoButton,
            ImageView callButton, ImageView removeButton, ImageView emailButton, ImageView photoImage,
            ConstraintLayout itemContainer, ImageView favoriteIcon, ImageView avatarImage,
            ImageView avatarPlaceholder, ProgressBar progressBar, TextView clinicianDetailsText,
            TextView certificationText, TextView nameText, TextView secondaryText,
            TextView specialCredentialsText, TextView footerText) {
        // Eight local fields are observed: the item's observable fields, local ids 0 to 7.
        super(bindingComponent, root, 8);
        this.addButton = addButton;
        this.infoButton = infoButton;
        this.callButton = callButton;
        this.removeButton = removeButton;
        this.emailButton = emailButton;
        this.photoImage = photoImage;
        this.itemContainer = itemContainer;
        this.favoriteIcon = favoriteIcon;
        this.avatarImage = avatarImage;
        this.avatarPlaceholder = avatarPlaceholder;
        this.progressBar = progressBar;
        this.clinicianDetailsText = clinicianDetailsText;
        this.certificationText = certificationText;
        this.nameText = nameText;
        this.secondaryText = secondaryText;
        this.specialCredentialsText = specialCredentialsText;
        this.footerText = footerText;
    }
}
