/*
 * Declares the views of a screen with a toolbar, a header, a recycler list and an included image
 * binding. It also holds the AchievementItem variable that AchievementDetailsBinding2 pushes into
 * the included image.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.achievements.AchievementItem;

import com.airbnb.epoxy.EpoxyRecyclerView;

public abstract class RecyclerToolbarBinding extends ViewDataBinding {

  // views
  public final View headerView;
  public final EpoxyRecyclerView recyclerView;
  public final SharedImageBinding includedImage;
  public final Toolbar toolbar;

  // variables
  public AchievementItem viewModel;

  public RecyclerToolbarBinding(Object bindingComponent, View root, View headerView,
      EpoxyRecyclerView recyclerView, SharedImageBinding rankDetailsHeaderSocialMediaImage,
      Toolbar toolbar) {
    // Reserves two observable slots, which AchievementDetailsBinding2 uses for the item and the
    // included binding.
    super(bindingComponent, root, 2);
    this.headerView = headerView;
    this.recyclerView = recyclerView;
    this.includedImage = rankDetailsHeaderSocialMediaImage;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable AchievementItem viewModel);

}
