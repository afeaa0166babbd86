/*
 * Holds an offer screen's views and two variables, a SytaRelViewModel and an OfferStateModel. The
 * views are accept, decline and close controls, an info group and divider, an included layout, a
 * toolbar, text fields, an icon and a video player component. A subclass must implement both
 * setters and the logic that ties the variables to these views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import sytaRel.OfferStateModel;

import com.galrario.features.sleep.cyroren.selsaVia.step1.SytaRelViewModel;
import com.galrario.uiComponents.buttons.primary.largeNoIcon.ButtonPrimaryLargeNoIcon;
import com.galrario.uiComponents.buttons.secondary.largeNoIcon.ButtonSecondaryLargeNoIcon;
import com.galrario.uiComponents.exoPlayer.ExoPlayerUiComponent;

public abstract class SytaRelBinding extends ViewDataBinding {
  public final ButtonPrimaryLargeNoIcon acceptButton;

  public final ImageView closeButton;

  public final ButtonSecondaryLargeNoIcon declineButton;

  public final View dividerInfo;

  public final Group groupInfo;

  public final LinearLayout included;

  public final ImageView ivIcon;

  public final Toolbar orderRoot;

  public final TextView orderTitle;

  public final TextView tvHeader;

  public final TextView tvOrderDescription;

  public final TextView tvPrice;

  public final TextView tvScroll;

  public final ExoPlayerUiComponent videoExoPlayer;

  /**
   * Set through setViewModel. The implementation uses it for click handling and passes it to the
   * player as the interaction target.
   */
  public SytaRelViewModel mViewModel;

  /**
   * Set through setOfferState. The implementation registers it for observation so that changes
   * inside it trigger a rebind.
   */
  public OfferStateModel mOfferState;

  /**
   * The argument order is not the field order, so the implementation must cast each mapped view
   * into this exact sequence.
   */
  public SytaRelBinding(Object _bindingComponent, View _root,
      ButtonPrimaryLargeNoIcon acceptButton, ImageView closeButton,
      ButtonSecondaryLargeNoIcon declineButton, View dividerInfo, Group groupInfo,
      LinearLayout included, ImageView ivIcon, Toolbar orderRoot, TextView orderTitle,
      TextView tvHeader, TextView tvOrderDescription, TextView tvPrice, TextView tvScroll,
      ExoPlayerUiComponent videoExoPlayer) {
    // Reserves six observed-object slots, matching the local field ids 0 to 5 that
    // SytaRelBindingImpl registers and handles in onFieldChange.
    super(_bindingComponent, _root, 6);
    this.acceptButton = acceptButton;
    this.closeButton = closeButton;
    this.declineButton = declineButton;
    this.dividerInfo = dividerInfo;
    this.groupInfo = groupInfo;
    this.included = included;
    this.ivIcon = ivIcon;
    this.orderRoot = orderRoot;
    this.orderTitle = orderTitle;
    this.tvHeader = tvHeader;
    this.tvOrderDescription = tvOrderDescription;
    this.tvPrice = tvPrice;
    this.tvScroll = tvScroll;
    this.videoExoPlayer = videoExoPlayer;
  }

  public abstract void setViewModel(SytaRelViewModel viewModel);

  public abstract void setOfferState(OfferStateModel offerState);
}
