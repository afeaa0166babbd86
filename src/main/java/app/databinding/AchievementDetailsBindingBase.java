/*
 * Declares the view references and the bound achievement for the achievement details header,
 * leaving the binding logic to a concrete subclass. The constructor receives each view once and
 * keeps it in a final field, so these fields point at the same views for the binding's whole life.
 * The achievement field is the only mutable member, and it starts null.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.achievements.AchievementItem;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Base for the achievement details header: badge, included rank layout, progress bar, texts and
 * the requirement list. The subclass binds the achievement set through setVariable.
 */
public abstract class AchievementDetailsBindingBase extends ViewDataBinding {
  public final EpoxyRecyclerView achievementRecycler;

  public final ImageView achievementBadge;

  /**
   * A nested binding for an included layout rather than a single view; the rank's own views are
   * reached through it.
   */
  public final RankBinding achievementRank;

  public final LinearProgressIndicator achievementStatusProgress;

  public final TextView achievementTitle;

  public final TextView achievementHeader;

  public final TextView achievementDescription;

  public final TextView achievementClaimedTimeOrRemaining;

  public final TextView achievementStatusText;

  /**
   * Not final and not set by the constructor, so it stays null until something assigns it; binding
   * code that reads it must handle that case.
   */
  public AchievementItem achievement;

  public AchievementDetailsBindingBase(Object _bindingComponent, View _root,
      EpoxyRecyclerView achievementRecycler, ImageView achievementBadge, RankBinding achievementRank,
      LinearProgressIndicator achievementStatusProgress, TextView achievementTitle,
      TextView achievementHeader, TextView achievementDescription,
      TextView achievementClaimedTimeOrRemaining, TextView achievementStatusText) {
    // Two observable slots: the achievement (0) and the included rank binding (1).
    super(_bindingComponent, _root, 2);
    this.achievementRecycler = achievementRecycler;
    this.achievementBadge = achievementBadge;
    this.achievementRank = achievementRank;
    this.achievementStatusProgress = achievementStatusProgress;
    this.achievementTitle = achievementTitle;
    this.achievementHeader = achievementHeader;
    this.achievementDescription = achievementDescription;
    this.achievementClaimedTimeOrRemaining = achievementClaimedTimeOrRemaining;
    this.achievementStatusText = achievementStatusText;
  }
}
