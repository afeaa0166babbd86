/*
 * Declares the views of a guest account screen together with its two bound variables, a view model
 * and an account state. Subclasses supply the setters for those variables; this class only keeps
 * the view references handed over by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.galrario.features.account.guest.GuestAccountViewModel;

import app.guest.ui.GuestAccountUiItem;

public abstract class GuestAccountBinding extends ViewDataBinding {
  public final Button signOutButton;

  public final ConstraintLayout rootLayout;

  public final ImageView avatarImage;

  public final ImageView backgroundImage;

  public final ImageView logoImage;

  public final EpoxyRecyclerView itemList;

  public final Toolbar toolbar;

  public final TextView nameText;

  public final TextView emailText;

  public final TextView roleText;

  public final TextView statusText;

  /**
   * Starts as null, so any binding expression that reads the account state has to handle its
   * absence.
   */
  public GuestAccountUiItem mAccountState;

  public GuestAccountViewModel mViewModel;

  public GuestAccountBinding(Object _bindingComponent, View _root,
      Button signOutButton, ConstraintLayout rootLayout, ImageView avatarImage,
      ImageView backgroundImage, ImageView logoImage, EpoxyRecyclerView itemList, Toolbar toolbar,
      TextView nameText, TextView emailText, TextView roleText, TextView statusText) {
    // The 1 reserves one observable field slot, so a subclass can register a single observed
    // variable through updateRegistration.
    super(_bindingComponent, _root, 1);
    this.signOutButton = signOutButton;
    this.rootLayout = rootLayout;
    this.avatarImage = avatarImage;
    this.backgroundImage = backgroundImage;
    this.logoImage = logoImage;
    this.itemList = itemList;
    this.toolbar = toolbar;
    this.nameText = nameText;
    this.emailText = emailText;
    this.roleText = roleText;
    this.statusText = statusText;
  }

  public abstract void setViewModel(GuestAccountViewModel viewModel);

  public abstract void setAccountState(GuestAccountUiItem accountState);
}
