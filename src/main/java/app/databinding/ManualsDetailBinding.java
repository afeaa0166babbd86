/*
 * Binds one step of a multi-step flow to a detail layout. Title and description go in as HTML
 * text, the step number sets the icon's path alpha and a resource id labels the button. An error
 * label shows only while the step's error flag is true, and a list shows the step's choices.
 * Variables and observed fields set bits in mDirtyFlags, and executeBindings recomputes only the
 * values whose masks meet the pending bits. Two listeners built with this binding and ids 1 and 2
 * go on the footer button and the title; onItemClick acts on those ids through the stored
 * ArticleView.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

import java.util.List;

import app.answers.ChoiceType;
import app.article4.ArticleView;
import app.ui.binding.ConnectionViewBindings;
import app.ui.binding.SurveyViewBindings;
import app.binding.listeners.ClickListener;
import app.binding.listeners.ItemClickCallback;
import app.ui.TextAppearance;
import app.ui.item.SurveyChoiceUiItem;
import app.ui.item.SurveyStepUiItem;
import app.binding.component.ClickTracker;

public final class ManualsDetailBinding extends ProgressListBinding implements ItemClickCallback {
    public final ClickListener callback1;
    public final ClickListener callback2;
    /**
     * Bit 1 is a new or changed step item, bit 2 its error field, bit 4 its first exit key, bit 8
     * a new view model and bit 16 a full invalidation. The masks below are sums of these; for
     * example, 0x13 means item, error field or full.
     */
    public long mDirtyFlags;

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // app.binding.listeners.ItemClickCallback
    public final void onItemClick(int i, View view) {
        // Id 1 is the id given to callback1, which is tracked on the footer button. This branch
        // needs both the step and the view model, and passes the step's id to showError.
        if (i == 1) {
            SurveyStepUiItem surveyStepUiItem = (SurveyStepUiItem) this.progressIndicator;
            ArticleView articleView = (ArticleView) this.stateModel;
            if (articleView != null && surveyStepUiItem != null) {
                articleView.showError(surveyStepUiItem.getId());
            }
        } else if (i == 2) {
            ArticleView articleView2 = (ArticleView) this.stateModel;
            if (articleView2 != null) {
                articleView2.showLoading();
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SurveyStepUiItem item = (SurveyStepUiItem) this.progressIndicator;
        ArticleView viewModel = (ArticleView) this.stateModel;
        int buttonTextRes = 0;
        int stepNumber;
        String secondaryText;
        String primaryText;
        List exitKeys;
        int exitKeysSize;
        ChoiceType itemType;
        boolean hasError;
        // 0x1f covers every bit; when no bit is pending, all values keep their defaults and no
        // view is touched below.
        if ((0x1fL & dirtyFlags) != 0L) {
            // Text, step number and button resource come only from the item; a null item yields 0 and
            // null.
            if ((dirtyFlags & 0x11L) != 0L && item != null) {
                stepNumber = item.getStepNumber();
                secondaryText = item.getDescription();
                buttonTextRes = item.getButtonText();
                primaryText = item.getTitle();
            } else {
                stepNumber = 0;
                buttonTextRes = 0;
                primaryText = null;
                secondaryText = null;
            }
            // The error field is registered again in slot 1 on each such pass, so a later change
            // to it comes back as field 1. A null item registers null, and safeUnbox turns a null
            // field or value into false.
            if ((dirtyFlags & 0x13L) != 0L) {
                ObservableField hasErrorField;
                if (item != null) {
                    hasErrorField = item.getHasError();
                } else {
                    hasErrorField = null;
                }
                updateRegistration(1, hasErrorField);
                hasError = ViewDataBinding.safeUnbox(hasErrorField != null ? (Boolean) hasErrorField.get() : null);
            } else {
                hasError = false;
            }
            // With only bit 8 set (a new view model), text and error keep their defaults and
            // exitKeys is read, because 0x1d includes 8. The layout manager is skipped because
            // 0x15 does not include 8, so setupChoiceList is the only call that runs.
            if ((dirtyFlags & 0x1dL) != 0L) {
                if (item != null) {
                    exitKeys = item.getExitKeys();
                } else {
                    exitKeys = null;
                }
                // The first exit key is observed in slot 2, so a change to it marks bit 4 and
                // reruns layout setup; the list size goes to the layout manager along with that
                // key's type.
                if ((dirtyFlags & 0x15L) != 0L) {
                    SurveyChoiceUiItem firstKey;
                    if (exitKeys != null) {
                        exitKeysSize = exitKeys.size();
                        // Reads index 0 only when the list is non-empty; an empty list yields no
                        // first key.
                        firstKey = exitKeysSize > 0 ? (SurveyChoiceUiItem) exitKeys.get(0) : null;
                    } else {
                        exitKeysSize = 0;
                        firstKey = null;
                    }
                    updateRegistration(2, firstKey);
                    if (firstKey != null) {
                        itemType = firstKey.getType();
                    } else {
                        itemType = null;
                    }
                } else {
                    exitKeysSize = 0;
                    itemType = null;
                }
            } else {
                exitKeysSize = 0;
                exitKeys = null;
                itemType = null;
            }
        } else {
            stepNumber = 0;
            hasError = false;
            exitKeysSize = 0;
            exitKeys = null;
            primaryText = null;
            itemType = null;
            secondaryText = null;
        }
        // The choices depend on the item, the view model and full invalidation (0x19), not on the
        // error field or the first key.
        long choicesDirty = dirtyFlags & 0x19L;
        // Static styling and click tracking run only on full invalidation, which includes the
        // first pass after construction.
        if ((dirtyFlags & 0x10L) != 0L) {
            ConnectionViewBindings.applyTextAppearance(this.titleText, TextAppearance.LinkEss);
            this.mBindingComponent.getAnalyticsAdapter().track(this.titleText, null, this.callback2);
            ConnectionViewBindings.applyTextAppearance((Button) this.footerButton, TextAppearance.ButtonNormalEss);
            this.mBindingComponent.getAnalyticsAdapter().track((Button) this.footerButton, null, this.callback1);
            TextView labelOne = this.labelOne;
            TextAppearance paragraph = TextAppearance.ParagraphEss;
            ConnectionViewBindings.applyTextAppearance(labelOne, paragraph);
            ConnectionViewBindings.applyTextAppearance(this.labelTwo, TextAppearance.ParagraphSmallEss);
            ConnectionViewBindings.applyTextAppearance(this.labelThree, paragraph);
            ConnectionViewBindings.applyTextAppearance(this.labelFour, paragraph);
        }
        // Text, icon and button label follow the item alone; labelTwo is only styled above and
        // never given text here.
        if ((0x11L & dirtyFlags) != 0L) {
            ((Button) this.footerButton).setText(buttonTextRes);
            SurveyViewBindings.setVectorPathsAlpha(this.icon, stepNumber);
            ConnectionViewBindings.setHtmlText(this.labelThree, primaryText);
            ConnectionViewBindings.setHtmlText(this.labelFour, secondaryText);
        }
        if ((0x15L & dirtyFlags) != 0L) {
            SurveyViewBindings.setupLayoutManager(this.recyclerView, itemType, exitKeysSize);
        }
        if (choicesDirty != 0L) {
            SurveyViewBindings.setupChoiceList(this.recyclerView, exitKeys, viewModel);
        }
        // With bit 2 alone (the error flag changed), this is the only view update in the pass.
        if ((dirtyFlags & 0x13L) != 0L) {
            ConnectionViewBindings.setVisibleOrGone(this.labelOne, hasError);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the pending bits with 16; every mask in executeBindings includes 0x10, so
            // the next pass recomputes and rebinds everything.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Slots follow the updateRegistration calls: 0 is the step item, 1 its error field and 2
        // its first exit key.
        if (i == 0) {
            return onChangeProgressIndicator((SurveyStepUiItem) obj, i2);
        }
        if (i == 1) {
            return onChangeProgressIndicatorHasError((ObservableField) obj, i2);
        }
        if (i != 2) {
            return false;
        }
        return onChangeProgressIndicatorExitKeysItemType((SurveyChoiceUiItem) obj, i2);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        if (47 == i) {
            SurveyStepUiItem surveyStepUiItem = (SurveyStepUiItem) obj;
            // The step is registered in slot 0 before it is stored, so changes on it reach
            // onFieldChange; a null value drops the registration.
            updateRegistration(0, surveyStepUiItem);
            this.progressIndicator = surveyStepUiItem;
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(47);
            super.requestRebind();
            return true;
        } else if (34 == i) {
            // The view model is stored without registration; a new one marks bit 8, which
            // refreshes only the choice list.
            this.stateModel = (ArticleView) obj;
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            notifyPropertyChanged(34);
            super.requestRebind();
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeProgressIndicator(SurveyStepUiItem surveyStepUiItem, int i) {
        // Property id 0 means the whole object changed; returning true lets the library schedule
        // the rebind.
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeProgressIndicatorHasError(ObservableField<Boolean> observableField, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeProgressIndicatorExitKeysItemType(SurveyChoiceUiItem surveyChoiceUiItem, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    public ManualsDetailBinding(DataBindingComponent dataBindingComponent, View view) {
        // Nine view slots are filled from binding tags only; no id map is given.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, null, null));
    }

    // The layout's views are resolved once and handed to the base binding.
    private ManualsDetailBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (TextView) bindings[7], (Button) bindings[6], (ImageView) bindings[1], (EpoxyRecyclerView) bindings[4], (TextView) bindings[5], (TextView) bindings[8], (TextView) bindings[2], (TextView) bindings[3]);
        // All bits set keeps hasPendingBindings true until invalidateAll narrows the flags to 16.
        this.mDirtyFlags = -1L;
        // The first pass calls getAnalyticsAdapter on the component, so a null component fails
        // here instead.
        ensureBindingComponentIsNotNull(ClickTracker.class);
        // The tags served only for mapping views and are cleared from each bound view and from the
        // root.
        this.titleText.setTag(null);
        ((Button) this.footerButton).setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        this.icon.setTag(null);
        this.recyclerView.setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        this.labelFour.setTag(null);
        setRootTag(view);
        // Ids 1 and 2 must match the branches in onItemClick; executeBindings attaches callback2
        // to the title and callback1 to the footer button.
        this.callback2 = new ClickListener(this, 2);
        this.callback1 = new ClickListener(this, 1);
        invalidateAll();
    }
}
