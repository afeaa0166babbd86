/*
 * Binds an AchievementDashboardCardUiData to a dashboard card: the icon, a background chosen by
 * unlock state, a rank include, the unlock-date text and the title. It also handles the card's
 * click. Bit 0x1 marks a new achievement, 0x2 a new view model, and 0x4 a full invalidation that
 * installs click tracking and text appearances. Neither variable is observed, so changes arrive
 * only through setVariable. A click reads the current achievement and view model, logs an
 * analytics event for the achievement type, and navigates to that achievement.
 */
package app.databinding

import app.achievement.ui.AchievementDashboardCardUiData
import app.binding.listeners.ItemClickCallback
import app.achievement.ui.TierUiItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import app.ui.binding.ConnectionViewBindings
import app.ui.binding.ImageBindings
import app.binding.component.ClickTracker
import app.binding.listeners.ClickListener
import com.galrario.data.remote.models.achievement.AchievementType
import com.galrario.features.achievements.AchievementDashboardViewModel
import com.galrario.features.base.BaseViewModel
import app.navigation.AchievementNavigation
import app.ui.TextAppearance

public class AchievementItemBinding private constructor(
  bindingComponent: DataBindingComponent,
  root: View,
  bindings: Array<Any?>
) : AchievementItemBindingBase(bindingComponent, root, bindings[1] as ImageView, bindings[2] as TextView),
    ItemClickCallback {
  /**
   * Starts at -1, and the init block's invalidateAll then sets it to 0x4.
   */
  public var mDirtyFlags: Long = -1

  public val rootLayout: ConstraintLayout

  /**
   * The included rank binding at index 4; it is registered as a contained binding in init.
   */
  public val mboundView01: RankBinding

  /**
   * Shows the formatted unlocked-date string; the achievement title goes to secondaryTitle.
   */
  public val titleText: TextView

  /**
   * Created once in init with this callback and source id 1, then passed to the analytics adapter
   * on full invalidation.
   */
  public val mCallback1: ClickListener

  /**
   * Maps 5 views using sIncludes; there are no id-only views.
   */
  public constructor(bindingComponent: DataBindingComponent, root: View) : this(
      bindingComponent, root,
      ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, null))

  init {
    // Fails early if no binding component was supplied, since executeBindings reads
    // analyticsAdapter from it.
    ensureBindingComponentIsNotNull(ClickTracker::class.java)
    (this.achievementIcon as ImageView).setTag(null)
    this.rootLayout = bindings[0] as ConstraintLayout
    this.rootLayout.setTag(null)
    this.mboundView01 = bindings[4] as RankBinding
    this.setContainedBinding(this.mboundView01)
    this.titleText = bindings[3] as TextView
    this.titleText.setTag(null)
    (this.secondaryTitle as TextView).setTag(null)
    setRootTag(root)
    // listeners
    mCallback1 = ClickListener(this, 1)
    invalidateAll()
  }

  override fun invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L
    }
    mboundView01.invalidateAll()
    requestRebind()
  }

  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true
      }
    }
    if (mboundView01.hasPendingBindings()) {
      return true
    }
    return false
  }

  /**
   * Id 47 is the achievement and id 34 the view model; neither is registered for observation.
   * Other ids return false.
   */
  override fun setVariable(variableId: Int, variable: Any?): Boolean  {
    var variableSet = true
    if (47 == variableId) {
      this.achievement = variable as AchievementDashboardCardUiData?
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x1L
      }
      notifyPropertyChanged(47)
      super.requestRebind()
    }
    else if (34 == variableId) {
      this.viewModel = variable as AchievementDashboardViewModel?
      synchronized(this) {
        // Bit 0x2 is in no mask below; a new view model is only read later, when a click happens.
        mDirtyFlags = mDirtyFlags or 0x2L
      }
      notifyPropertyChanged(34)
      super.requestRebind()
    }
    else {
      variableSet = false
    }
    return variableSet
  }

  /**
   * Always false, because no observable is registered.
   */
  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    return false
  }

  public override fun executeBindings() {
    var mDirtyFlags: Long
    synchronized(this) {
      mDirtyFlags = this.mDirtyFlags
      this.mDirtyFlags = 0
    }
    var tierUIItemTier: TierUiItem? = null
    var achievementUnlockedDate: String? = null
    var achievementTierVisibility: Boolean = false
    var titleTextResourcesGetStringTitleTextContextGetStringUnlockedDateAchievementResId: String? = null
    var achievementIsUnlocked: Boolean = false
    var modelScalar: Int = 0
    var achievementIconUrl: String? = null
    var achievementTitle: String? = null
    var achievementUnlockedDateVisibility: Boolean = false
    var achievementUnlockedDrawableId: Int = 0
    val achievementObj = this.achievement
    // Mask 0x5 runs on a new achievement or a full invalidation.
    if ((mDirtyFlags and 0x5L) != (0).toLong()) {
      if (achievementObj != null) {
        // read achievement.achievementIconUrl
        achievementIconUrl = achievementObj.achievementIconUrl
        // read achievement.tier
        tierUIItemTier = achievementObj.tier
        // read achievement.isUnlocked
        achievementIsUnlocked = achievementObj.isUnlocked
        // read achievement.title
        achievementTitle = achievementObj.title
        // read achievement.unlockedDateVisibility
        achievementUnlockedDateVisibility = achievementObj.unlockedDateVisibility
        // read achievement.errorDrawableId
        modelScalar = achievementObj.errorDrawableId
        // read achievement.unlockedDrawableId
        achievementUnlockedDrawableId = achievementObj.unlockedDrawableId
        // read achievement.unlockedDate
        achievementUnlockedDate = achievementObj.unlockedDate
        // read achievement.tierVisibility
        achievementTierVisibility = achievementObj.tierVisibility
      }
      val titleTextResources = this.titleText.getResources()
      // Formatted even when the achievement is null, in which case the date argument is null.
      titleTextResourcesGetStringTitleTextContextGetStringUnlockedDateAchievementResId = titleTextResources.getString(R.string.achievement_item_binding_title_text_resources_get_string_title_text_context_get_string_unlocked_date_achievement_res_id, achievementUnlockedDate)
    }
    if ((mDirtyFlags and 0x5L) != (0).toLong()) {
      ImageBindings.loadImage(this.achievementIcon as ImageView, achievementIconUrl, modelScalar, achievementUnlockedDrawableId)
      // Example: isUnlocked true picks ic_remote_card_binding_background_res; false, including a
      // null achievement, picks ic_achievement_item_binding.
      this.rootLayout.setBackground(ContextCompat.getDrawable(this.rootLayout.getContext(), if (achievementIsUnlocked) R.drawable.ic_remote_card_binding_background_res else R.drawable.ic_achievement_item_binding))
      this.mboundView01.setBadge(tierUIItemTier)
      this.mboundView01.setShowBadge(achievementTierVisibility)
      this.mboundView01.setHighlighted(achievementIsUnlocked)
      TextViewBindingAdapter.setText(this.titleText, titleTextResourcesGetStringTitleTextContextGetStringUnlockedDateAchievementResId)
      ConnectionViewBindings.setVisibleOrGone(this.titleText, achievementUnlockedDateVisibility)
      TextViewBindingAdapter.setText(this.secondaryTitle as TextView, achievementTitle)
    }
    if ((mDirtyFlags and 0x4L) != (0).toLong()) {
      // Click tracking is installed only on a full invalidation, with a null second argument and
      // mCallback1.
      mBindingComponent.analyticsAdapter.track(this.rootLayout, null, this.mCallback1)
      ConnectionViewBindings.applyTextAppearance(this.titleText, TextAppearance.Label2)
      ConnectionViewBindings.applyTextAppearance(this.secondaryTitle as TextView, TextAppearance.Heading3)
    }
    // Runs the rank include's pending bindings after the setters above on every pass.
    executeBindingsOn(mboundView01)
  }
  /**
   * Does nothing without a view model. With a view model but a null achievement, the !! throws
   * NullPointerException.
   */
  public override fun onItemClick(sourceId: Int, callbackArg: View?) {
    // localize variables for thread safety
    val achievementObj = this.achievement
    val viewModelObj: BaseViewModel? = this.viewModel
    if (viewModelObj != null) {
      val achievementNonNull = achievementObj!!
      var analyticEventString: String? = null

      // Both Inspire education types share one label; any type not listed gives a null label.
      when(achievementNonNull.achievementType){
        AchievementType.InspireSetUp -> {
          analyticEventString = "\"Inspire set up\" achievement"
        }
        AchievementType.InspireEducationPostImplant, AchievementType.InspireEducationPreImplant -> {
          analyticEventString = "\"Inspire education\" achievement"
        }
        AchievementType.TherapyOn -> {
          analyticEventString = "\"Therapy on\" achievement"
        }
        AchievementType.SleepGoal -> {
          analyticEventString = "\"Sleep goal\" achievement"
        }
        AchievementType.ConsistentBedTime -> {
          analyticEventString = "\"Consistent bed time\" achievement"
        }
        AchievementType.VelteNia -> {
          analyticEventString = "\"Sleep log\" achievement"
        }
        else -> {
          analyticEventString = null
        }
      }

      // Called even when the label is null, and before navigation.
      viewModelObj.trackEvent("Information", "User Journey", analyticEventString, null)
      // Navigates with the achievement id and false, whatever the type was.
      viewModelObj.navigate(
          AchievementNavigation(
              achievementNonNull.achievementId,
              false
          )
      )
    }
  }
  /**
   * Forwards the owner so the rank include uses the same lifecycle.
   */
  override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
    super.setLifecycleOwner(lifecycleOwner)
    mboundView01.setLifecycleOwner(lifecycleOwner)
  }
  /**
   * Sized for 5 bindings; the root at index 0 holds the layout_rank include, which is mapped to
   * index 4.
   */
  companion object {
    @JvmField
    val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(5)

    init {
        sIncludes.setIncludes(0,
            arrayOf("layout_rank"),
            intArrayOf(4),
            intArrayOf(R.layout.layout_rank))
    }
  }
}
