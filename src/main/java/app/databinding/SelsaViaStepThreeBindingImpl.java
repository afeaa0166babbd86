/*
 * Binds a survey step screen with a ConstraintLayout root. A SurveyStepUiItem held in
 * mConnectionState (variable 47) supplies the title, description, button text and error
 * visibility, and its exitKeys list and first choice configure a recycler together with the
 * ArticleView held in mEnabledFlag (variable 34). setVariable and onFieldChange raise dirty bits,
 * and executeBindings takes and clears them, then touches only the views whose masks match. Taps
 * on the title text and primary button reach the ArticleView through onItemClick.
 */
package app.databinding;

import android.view.View;
import app.ui.TextAppearance;
import app.ui.binding.ConnectionViewBindings;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

import java.util.List;

import app.answers.ChoiceType;
import app.article4.ArticleView;
import app.binding.component.ClickTracker;
import app.binding.listeners.ClickListener;
import app.binding.listeners.ItemClickCallback;
import app.ui.binding.SurveyViewBindings;
import app.ui.item.SurveyChoiceUiItem;
import app.ui.item.SurveyStepUiItem;

public final class SelsaViaStepThreeBindingImpl extends ContentBaseBinding implements ItemClickCallback {
    public long mDirtyFlags;
    /**
     * Both ClickListeners carry this binding and an id for onItemClick: mCallback5 (id 1) goes on
     * the primary button and mCallback6 (id 2) on titleText.
     */
    public final ClickListener mCallback6;
    public final ClickListener mCallback5;

    public SelsaViaStepThreeBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Eight entries are mapped; index 0 is the ConstraintLayout root, and the others are
        // passed to the base constructor in its own order.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, null, null));
    }

    private SelsaViaStepThreeBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (TextView) objArr[6], (Button) objArr[5], (EpoxyRecyclerView) objArr[3], (TextView) objArr[4], (TextView) objArr[7], (TextView) objArr[1], (TextView) objArr[2]);
        // All bits are set until invalidateAll below narrows them to bit 16.
        this.mDirtyFlags = -1;
        // Fails when no binding component was supplied, because executeBindings calls
        // getAnalyticsAdapter on it.
        ensureBindingComponentIsNotNull(ClickTracker.class);
        // Clearing the tags removes the inflation markers that mapBindings used to locate each
        // view.
        this.titleText.setTag((Object) null);
        ((Button) this.primaryView).setTag((Object) null);
        ((ConstraintLayout) objArr[0]).setTag((Object) null);
        ((EpoxyRecyclerView) this.secondaryView).setTag((Object) null);
        this.subtitleText.setTag((Object) null);
        this.footerText.setTag((Object) null);
        ((TextView) this.mExtraView).setTag((Object) null);
        ((TextView) this.mHeaderView).setTag((Object) null);
        setRootTag(view);
        this.mCallback5 = new ClickListener(this, 1);
        this.mCallback6 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 16 is the full-rebind bit, and every mask below includes it.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Field 0 is the step item (bit 1), field 1 its hasError field (bit 2) and field 2 the
        // first choice (bit 4). Only property id 0 marks the binding dirty.
        if (i != 0) {
            if (i != 1) {
                if (i == 2 && i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4;
                    }
                    return true;
                }
            } else if (i2 == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            }
        } else if (i2 == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        if (47 == i) {
            // Watching the step item through registration 0 routes its change notifications to
            // onFieldChange as field 0.
            updateRegistration(0, (SurveyStepUiItem) obj);
            this.mConnectionState = (SurveyStepUiItem) obj;
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(47);
            super.requestRebind();
            return true;
        } else if (34 != i) {
            return false;
        } else {
            // The ArticleView is kept in mEnabledFlag without registration, so only this setter
            // marks bit 8.
            this.mEnabledFlag = (ArticleView) obj;
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            notifyPropertyChanged(34);
            super.requestRebind();
            return true;
        }
    }

    @Override
    public final void onItemClick(int i, View view) {
        // Id 1 reports showError with the step id when both the article view and the step item are
        // set; id 2 calls showLoading when the article view alone is set.
        if (i == 1) {
            SurveyStepUiItem surveyStepUiItem = (SurveyStepUiItem) this.mConnectionState;
            ArticleView articleView = (ArticleView) this.mEnabledFlag;
            if (articleView != null && surveyStepUiItem != null) {
                articleView.showError(surveyStepUiItem.getId());
            }
        } else if (i == 2) {
            ArticleView articleView = (ArticleView) this.mEnabledFlag;
            if (articleView != null) {
                articleView.showLoading();
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SurveyStepUiItem surveyStepUiItem = (SurveyStepUiItem) this.mConnectionState;
        ArticleView articleView = (ArticleView) this.mEnabledFlag;
        int buttonTextRes = 0;
        String title;
        String description;
        boolean hasError;
        List list;
        int choiceCount;
        ChoiceType choiceType;
        // Masks: 17 is the step item or a full rebind, 19 adds hasError (bit 2), 21 adds the first
        // choice (bit 4), 25 adds the article view (bit 8) and 29 adds both. Example:
        // onFieldChange(2, obj, 0) sets bit 4, so 17 and 19 miss; the list is read under 29 and
        // sized under 21, then only setupLayoutManager runs, since 4 & 25 is 0.
        if ((31 & dirtyFlags) != 0) {
            if ((dirtyFlags & 17) != 0 && surveyStepUiItem != null) {
                description = surveyStepUiItem.getDescription();
                buttonTextRes = surveyStepUiItem.getButtonText();
                title = surveyStepUiItem.getTitle();
            } else {
                description = null;
                title = null;
                buttonTextRes = 0;
            }
            if ((dirtyFlags & 19) != 0) {
                ObservableField observableField;
                if (surveyStepUiItem != null) {
                    observableField = surveyStepUiItem.getHasError();
                } else {
                    observableField = null;
                }
                // Registering again each pass follows the current item's field, or clears the
                // watch when the item is null.
                updateRegistration(1, observableField);
                // A null field or a null value unboxes to false, which hides subtitleText.
                hasError = ViewDataBinding.safeUnbox(observableField != null ? (Boolean) observableField.get() : null);
            } else {
                hasError = false;
            }
            if ((dirtyFlags & 29) != 0) {
                if (surveyStepUiItem != null) {
                    list = surveyStepUiItem.getExitKeys();
                } else {
                    list = null;
                }
                // A null or empty exitKeys list gives size 0 and a null choice type.
                if ((dirtyFlags & 21) != 0) {
                    SurveyChoiceUiItem surveyChoiceUiItem;
                    if (list != null && !list.isEmpty()) {
                        choiceCount = list.size();
                        surveyChoiceUiItem = (SurveyChoiceUiItem) list.get(0);
                    } else {
                        choiceCount = 0;
                        surveyChoiceUiItem = null;
                    }
                    // Watching the first choice makes a change to it set bit 4 and rerun the
                    // layout-manager setup.
                    updateRegistration(2, surveyChoiceUiItem);
                    choiceType = surveyChoiceUiItem != null ? surveyChoiceUiItem.getType() : null;
                } else {
                    choiceType = null;
                    choiceCount = 0;
                }
            } else {
                list = null;
                choiceType = null;
                choiceCount = 0;
            }
        } else {
            list = null;
            description = null;
            choiceType = null;
            title = null;
            hasError = false;
            choiceCount = 0;
        }
        // Bits 1, 8 and 16: the choice list is rebuilt when the step item, the article view or
        // everything changes.
        long choiceListDirty = dirtyFlags & 25;
        if ((16 & dirtyFlags) != 0) {
            ConnectionViewBindings.applyTextAppearance(this.titleText, TextAppearance.LinkEss);
            // Registers mCallback6 for titleText with the component's analytics adapter; this is
            // done only on a full rebind.
            this.mBindingComponent.getAnalyticsAdapter().track(this.titleText, null, this.mCallback6);
            ConnectionViewBindings.applyTextAppearance((Button) this.primaryView, TextAppearance.ButtonNormalEss);
            this.mBindingComponent.getAnalyticsAdapter().track((Button) this.primaryView, null, this.mCallback5);
            ConnectionViewBindings.applyTextAppearance(this.subtitleText, TextAppearance.ParagraphEss);
            ConnectionViewBindings.applyTextAppearance(this.footerText, TextAppearance.ParagraphSmallEss);
            ConnectionViewBindings.applyTextAppearance((TextView) this.mExtraView, TextAppearance.ParagraphEss);
            ConnectionViewBindings.applyTextAppearance((TextView) this.mHeaderView, TextAppearance.ParagraphEss);
        }
        if ((dirtyFlags & 17) != 0) {
            ((Button) this.primaryView).setText(buttonTextRes);
            // The title and description are rendered as HTML into the two text views held by the
            // base binding.
            ConnectionViewBindings.setHtmlText((TextView) this.mExtraView, title);
            ConnectionViewBindings.setHtmlText((TextView) this.mHeaderView, description);
        }
        if ((21 & dirtyFlags) != 0) {
            // The layout manager gets the first choice's type and the list size, or null and 0 for
            // a null or empty list.
            SurveyViewBindings.setupLayoutManager((EpoxyRecyclerView) this.secondaryView, choiceType, choiceCount);
        }
        if (choiceListDirty != 0) {
            // The current article view goes along with the list into the choice-list setup.
            SurveyViewBindings.setupChoiceList((EpoxyRecyclerView) this.secondaryView, list, articleView);
        }
        if ((19 & dirtyFlags) != 0) {
            // Visibility follows the hasError value, so a change to only that field, on mask 19,
            // reaches this line.
            ConnectionViewBindings.setVisibleOrGone(this.subtitleText, hasError);
        }
    }
}
