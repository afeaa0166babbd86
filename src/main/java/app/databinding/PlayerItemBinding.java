/*
 * Declares the data-binding contract for a video player list item. The constructor captures the
 * cover image, container, action icon and player view, and a concrete subclass implements setItem
 * and setState to hold the item in mItem and the event source in mState before rebinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.player.EventSource;
import app.player.ExoPlayerUiItem;

import com.google.android.exoplayer2.ui.PlayerView;

public abstract class PlayerItemBinding extends ViewDataBinding {
  public static final int DEFAULT_VERSION = 0;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final PlayerView playerView;

  public ExoPlayerUiItem mItem;

  public EventSource mState;

  public PlayerItemBinding(Object _bindingComponent, View _root,
      ImageView coverImage, ConstraintLayout container, ImageView actionIcon,
      PlayerView playerView) {
    // One observable slot is reserved, which PlayerItemBindingImpl uses for the bound item.
    super(_bindingComponent, _root, 1);
    this.coverImage = coverImage;
    this.container = container;
    this.actionIcon = actionIcon;
    this.playerView = playerView;
  }

  public abstract void setItem(@Nullable ExoPlayerUiItem item);

  public abstract void setState(@Nullable EventSource state);
}
