/*
 * Binds an AchievementItem to a details screen: a badge image, several texts, a progress
 * indicator, a claim-time line and an Epoxy list. Tier data is passed into an included
 * RankBinding. Bit 0x1 marks an achievement change, 0x2 a change signalled for the rank include,
 * and 0x8 a full invalidation that also applies fixed text appearances. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to the rank binding,
 * whose own bindings run last through executeBindingsOn. Variable 34 is accepted but not stored.
 */
package app.databinding

import app.achievement.ui.TierUiItem
import app.achievements.AchievementItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import app.ui.binding.ConnectionViewBindings
import app.ui.binding.ImageBindings
import app.documentation.InspireDocumentationModelsLambda
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.galrario.features.achievements.details.AchievementViewModel
import app.ui.TextAppearance

public class AchievementDetailsBinding3(
  bindingComponent: Any?,
  root: View,
  achievementRecycler: EpoxyRecyclerView,
  achievementBadge: ImageView,
  achievementRank: RankBinding,
  achievementStatusProgress: LinearProgressIndicator,
  achievementTitle: TextView,
  achievementHeader: TextView,
  achievementDescription: TextView,
  achievementClaimedTimeOrRemaining: TextView,
  achievementStatusText: TextView
) : AchievementDetailsBindingBase(bindingComponent, root, achievementRecycler, achievementBadge,
    achievementRank, achievementStatusProgress, achievementTitle, achievementHeader,
    achievementDescription, achievementClaimedTimeOrRemaining, achievementStatusText) {
  /**
   * Starts at 0, so nothing is pending until a variable is set or invalidateAll is called.
   */
  public var mDirtyFlags: Long = 0

  /**
   * Also invalidates the included rank binding, so its views are rebuilt together with this one's.
   */
  override fun invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x8L
    }
    (this.achievementRank as RankBinding).invalidateAll()
    requestRebind()
  }

  /**
   * The binding counts as pending if either its own bits or the rank include have work.
   */
  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true
      }
    }
    if ((this.achievementRank as RankBinding).hasPendingBindings()) {
      return true
    }
    return false
  }

  /**
   * Id 41 stores the achievement and observes it as local field 0. Id 34 returns true after a type
   * check but keeps nothing. All other ids return false.
   */
  override fun setVariable(variableId: Int, variable: Any?): Boolean  {
    var variableSet = true
    if (41 == variableId) {
      val achievementItem = variable as AchievementItem?
      updateRegistration(0, achievementItem)
      this.achievement = achievementItem
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x1L
      }
      notifyPropertyChanged(41)
      super.requestRebind()
    }
    else if (34 == variableId) {
      // only type-checked, the view model is not kept
      variable as AchievementViewModel?
    }
    else {
      variableSet = false
    }
    return variableSet
  }

  /**
   * Local field 0 is the achievement and local field 1 is the rank include; any other slot is
   * ignored.
   */
  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    when (localFieldId) {
      0 -> {
        return onChangeAchievement(`object`, fieldId)
      }
      1 -> {
        return onChangeAchievementRank(`object`, fieldId)
      }
    }
    return false
  }
  private fun onChangeAchievement(Achievement: Any?, fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x1L
        }
        return true
      }
    }
    return false
  }
  /**
   * Bit 0x2 appears in none of the masks in executeBindings, so it only marks the binding pending;
   * the rank views refresh through executeBindingsOn.
   */
  private fun onChangeAchievementRank(achievementRank: Any?, fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x2L
        }
        return true
      }
    }
    return false
  }

  /**
   * The flags are copied and cleared under the lock so that changes made during binding are kept
   * for the next pass.
   */
  public override fun executeBindings() {
    var mDirtyFlags: Long
    synchronized(this) {
      mDirtyFlags = this.mDirtyFlags
      this.mDirtyFlags = 0
    }
    var achievementBadgeUrl: String? = null
    var achievementRankTierVisibility: Boolean = false
    var achievementTitle: String? = null
    // The error and placeholder ids are never assigned here, so loadImage always receives 0 for
    // both.
    var achievementBadgeError: Int = 0
    var achievementDescription: String? = null
    var achievementClaimTimeText: String? = null
    var achievementClaimDate: String? = null
    var achievementClaimedVisibility: Boolean = false
    var achievementRankTier: TierUiItem? = null
    var achievementHeader: String? = null
    var achievementBadgePlaceholder: Int = 0
    var achievementStatusTextProgressData: Int = 0
    var achievementRankIsUnlocked: Boolean = false
    var achievementText: String? = null
    val achievementObj = this.achievement
    // Mask 0x9 runs on an achievement change or a full invalidation. Example: flags 0x8 run this
    // block and the styling block.
    if ((mDirtyFlags and 0x9L) != (0).toLong()) {
      if (achievementObj != null) {
        // read achievement.isUnlocked
        achievementRankIsUnlocked = achievementObj.isComplete
        // read achievement.claimedVisibility
        achievementClaimedVisibility = achievementObj.isComplete
        // read achievement.header
        achievementHeader = achievementObj.achievementTitle
        // read achievement.badgeUrl
        achievementBadgeUrl = achievementObj.imageUrl
        // read achievement.description
        achievementDescription = achievementObj.description
        // read achievement.tierVisibility
        achievementRankTierVisibility = achievementObj.hasTier
        // read achievement.title
        achievementTitle = achievementObj.requirementDescription
        // read achievement.tier
        achievementRankTier = achievementObj.tier
        // read achievement.claimDate
        achievementClaimDate = achievementObj.unlockedDate
        // read achievement.progressData
        achievementStatusTextProgressData = achievementObj.progressPercent
        // read achievement.statusText
        achievementText = achievementObj.progressDescription
      }
      // This runs even when the achievement is null, in which case the claim date argument passed
      // to the format string is null.
      achievementClaimTimeText = this.achievementClaimedTimeOrRemaining.getResources().getString(R.string.achievement_item_binding_title_text_resources_get_string_title_text_context_get_string_unlocked_date_achievement_res_id, achievementClaimDate)
    }
    if ((mDirtyFlags and 0x9L) != (0).toLong()) {
      val recycler = this.achievementRecycler
      if (achievementObj != null) {
        // The list models are rebuilt only for a non-null achievement; with null, this pass does
        // not touch the recycler.
        recycler.withModels(InspireDocumentationModelsLambda(recycler, achievementObj, 7))
      }
      // The remaining setters run even when the achievement is null, so they push defaults such as
      // null texts, progress 0 and hidden claim time.
      ImageBindings.loadImage(this.achievementBadge, achievementBadgeUrl, achievementBadgeError, achievementBadgePlaceholder)
      (this.achievementRank as RankBinding).setBadge(achievementRankTier)
      (this.achievementRank as RankBinding).setShowBadge(achievementRankTierVisibility)
      (this.achievementRank as RankBinding).setHighlighted(achievementRankIsUnlocked)
      (this.achievementStatusProgress as LinearProgressIndicator).setProgress(achievementStatusTextProgressData)
      TextViewBindingAdapter.setText(this.achievementTitle, achievementTitle)
      TextViewBindingAdapter.setText(this.achievementHeader, achievementHeader)
      TextViewBindingAdapter.setText(this.achievementDescription, achievementDescription)
      TextViewBindingAdapter.setText(this.achievementStatusText, achievementText)
      TextViewBindingAdapter.setText(this.achievementClaimedTimeOrRemaining, achievementClaimTimeText)
      ConnectionViewBindings.setVisibleOrGone(this.achievementClaimedTimeOrRemaining, achievementClaimedVisibility)
    }
    // Fixed styling, including the rank's text style, is applied only on a full invalidation.
    if ((mDirtyFlags and 0x8L) != (0).toLong()) {
      (this.achievementRank as RankBinding).setTextStyle(TextAppearance.Label1)
      ConnectionViewBindings.applyTextAppearance(this.achievementTitle, TextAppearance.Paragraph)
      ConnectionViewBindings.applyTextAppearance(this.achievementHeader, TextAppearance.Heading1)
      ConnectionViewBindings.applyTextAppearance(this.achievementDescription, TextAppearance.ParagraphSmall)
      ConnectionViewBindings.applyTextAppearance(this.achievementStatusText, TextAppearance.Paragraph)
      ConnectionViewBindings.applyTextAppearance(this.achievementClaimedTimeOrRemaining, TextAppearance.Label2)
    }
    // Runs on every pass, after this binding's own updates, so the rank's values set above are
    // applied in the same frame.
    executeBindingsOn(this.achievementRank as RankBinding)
  }

  override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
    super.setLifecycleOwner(lifecycleOwner)
    (this.achievementRank as RankBinding).setLifecycleOwner(lifecycleOwner)
  }

  /**
   * Sized for 11 bindings; the view at index 1 holds the layout_rank include, which is mapped to
   * index 10.
   */
  companion object {
    @JvmField
    val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(11)

    init {
        sIncludes.setIncludes(1,
            arrayOf("layout_rank"),
            intArrayOf(10),
            intArrayOf(R.layout.layout_rank))
    }
  }
}
