/*
 * Binds a shared achievement image card: it loads the badge image, fills the title and
 * description, and forwards tier and badge visibility to an included rank layout. Setting or
 * changing the achievement item sets bit 0x1, and invalidateAll sets bit 0x4. executeBindings
 * copies the item's values, styles the texts on a full refresh, then runs the rank binding's pass
 * with executeBindingsOn. invalidateAll, hasPendingBindings and setLifecycleOwner also forward to
 * the rank binding, so both are refreshed and observed together.
 */
package app.databinding;

import android.view.View;
import app.ui.TextAppearance;
import app.ui.binding.ConnectionViewBindings;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.achievement.ui.TierUiItem;
import app.achievements.AchievementItem;
import app.ui.binding.ImageBindings;

public final class SharedImageBindingImpl extends SharedImageBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Five slots: the root in slot 0 includes layout_rank, whose binding is placed in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_rank"},
            new int[] {4},
            new int[] {R.layout.layout_rank});
    }

    public SharedImageBindingImpl(Object bindingComponent, View root, ImageView badgeImage,
            ConstraintLayout rootLayout, RankBinding rankBinding, TextView titleText, TextView subtitleText) {
        super(bindingComponent, root, badgeImage, rootLayout, rankBinding, titleText, subtitleText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The rank binding keeps its own flags, so a full refresh has to reach it explicitly.
        rankBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the rank binding counts as pending here, because executeBindings runs
        // it.
        if (rankBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (41 == variableId) {
            setRankModel((AchievementItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setRankModel(AchievementItem RankModel) {
        // Observes the item in slot 0, so its change notices come back through onChangeRankModel
        // and set bit 0x1.
        updateRegistration(0, RankModel);
        this.mRankModel = RankModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRankModel((AchievementItem) object, fieldId);
            case 1 :
                return onChangeRankBinding((RankBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRankModel(AchievementItem RankModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 is the included rank binding; a whole-object change sets bit 0x2, which
     * hasPendingBindings reports but no mask in executeBindings selects.
     */
    private boolean onChangeRankBinding(RankBinding RankBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AchievementItem rankModel = mRankModel;
        TierUiItem rankModelTier = null;
        // AchievementItem carries no image size; as in AchievementDetailsBinding both stay 0.
        int rankModelHeight = 0;
        String rankModelTitle = null;
        int rankModelWidth = 0;
        String rankModelImageUrl = null;
        boolean rankModelShowBadge = false;
        String rankModelDescription = null;

        // Mask 0x5 covers the item bit and the full refresh bit. With a null item every value
        // keeps its default: a null image URL, tier, title and description, and showBadge false.
        if ((dirtyFlags & 0x5L) != 0) {
                if (rankModel != null) {
                    // read rankModel.tier
                    rankModelTier = rankModel.getTier();
                    // read rankModel.title
                    rankModelTitle = rankModel.getAchievementTitle();
                    // read rankModel.imageUrl
                    rankModelImageUrl = rankModel.getImageUrl();
                    // read rankModel.showBadge
                    rankModelShowBadge = rankModel.getHasTier();
                    // read rankModel.description
                    rankModelDescription = rankModel.getDescription();
                }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            ImageBindings.loadImage(this.badgeImage, rankModelImageUrl, rankModelWidth, rankModelHeight);
            // Values for the rank layout are handed over here, before executeBindingsOn runs its
            // pass at the end of this method.
            this.rankBinding.setBadge(rankModelTier);
            this.rankBinding.setShowBadge(rankModelShowBadge);
            TextViewBindingAdapter.setText(this.titleText, rankModelTitle);
            TextViewBindingAdapter.setText(this.subtitleText, rankModelDescription);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Fixed settings for the rank layout (size 30, highlighted, label shown, shared image
            // badge style) are sent only on a full refresh.
            this.rankBinding.setTextStyle(TextAppearance.SharedImageBadge);
            this.rankBinding.setHighlighted(true);
            this.rankBinding.setSize(30);
            this.rankBinding.setShowLabel(true);
            ConnectionViewBindings.applyTextAppearance(this.titleText, TextAppearance.SharedImageH1);
            ConnectionViewBindings.applyTextAppearance(this.subtitleText, TextAppearance.SharedImageParagraph);
        }
        // Runs last, so the values just given to the rank binding are bound in the same pass.
        executeBindingsOn(rankBinding);
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): rankModel
        flag 1 (0x2L): rankBinding
        flag 2 (0x4L): null
    flag mapping end*/
    
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    	super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is passed on, so the included binding can observe lifecycle-aware
        // data as well.
        rankBinding.setLifecycleOwner(lifecycleOwner);
    }
}
