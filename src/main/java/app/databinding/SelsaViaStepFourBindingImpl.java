/*
 * Binds a survey step screen. A SurveyStepUiItem held in progressIndicator (variable 47) fills the
 * icon, title, description, button text and error label, and its exitKeys list feeds a recycler of
 * choices together with the ArticleView held in stateModel (variable 34). Changes arrive as dirty
 * bits from setVariable and from onFieldChange on three watched objects; executeBindings takes and
 * clears the bits, then updates only the views whose masks match. Taps on the title text and
 * footer button go through onItemClick to the ArticleView.
 */
package app.databinding;

import android.view.View;
import app.ui.TextAppearance;
import app.ui.binding.ConnectionViewBindings;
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
import app.binding.component.ClickTracker;
import app.binding.listeners.ClickListener;
import app.binding.listeners.ItemClickCallback;
import app.ui.binding.SurveyViewBindings;
import app.ui.item.SurveyChoiceUiItem;
import app.ui.item.SurveyStepUiItem;

public final class SelsaViaStepFourBindingImpl extends ProgressListBinding implements ItemClickCallback {
    public long mDirtyFlags;
    /**
     * Each ClickListener is built with this binding and an id that onItemClick switches on:
     * mCallback3 (id 1) is attached to the footer button and mCallback4 (id 2) to titleText.
     */
    public final ClickListener mCallback4;
    public final ClickListener mCallback3;

    public SelsaViaStepFourBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Nine entries are mapped: index 0 is the ScrollView root, and indexes 1 to 8 go to the
        // base constructor.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, null, null));
    }

    private SelsaViaStepFourBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (TextView) objArr[7], (Button) objArr[6], (ImageView) objArr[1], (EpoxyRecyclerView) objArr[4], (TextView) objArr[5], (TextView) objArr[8], (TextView) objArr[2], (TextView) objArr[3]);
        // All bits are set until invalidateAll below narrows them to bit 16.
        this.mDirtyFlags = -1L;
        // Fails when no binding component was supplied, because executeBindings calls
        // getAnalyticsAdapter on it.
        ensureBindingComponentIsNotNull(ClickTracker.class);
        // Clearing each tag removes the inflation tags that mapBindings used to find the views.
        this.titleText.setTag((Object) null);
        ((Button) this.footerButton).setTag((Object) null);
        ((ScrollView) objArr[0]).setTag((Object) null);
        this.icon.setTag((Object) null);
        this.recyclerView.setTag((Object) null);
        this.labelOne.setTag((Object) null);
        this.labelTwo.setTag((Object) null);
        this.labelThree.setTag((Object) null);
        this.labelFour.setTag((Object) null);
        setRootTag(view);
        this.mCallback4 = new ClickListener(this, 2);
        this.mCallback3 = new ClickListener(this, 1);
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
            // Bit 16 is the full-rebind bit, and every mask in executeBindings includes it, so
            // every view is refreshed.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Local field 0 is the step item (bit 1), field 1 its hasError field (bit 2) and field 2
        // the first choice (bit 4). Only property id 0, a whole-object change, counts.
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
            // Registration 0 watches the step item so that its change notifications reach
            // onFieldChange as field 0.
            updateRegistration(0, (SurveyStepUiItem) obj);
            this.progressIndicator = (SurveyStepUiItem) obj;
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(47);
            super.requestRebind();
            return true;
        } else if (34 != i) {
            return false;
        } else {
            // The article view is not registered as an observable; setting it only sets bit 8.
            this.stateModel = (ArticleView) obj;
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
        // Id 1 calls showError with the step id only when both variables are set; id 2 calls
        // showLoading when the article view is set. Any other id does nothing.
        if (i == 1) {
            SurveyStepUiItem surveyStepUiItem = (SurveyStepUiItem) this.progressIndicator;
            ArticleView articleView = (ArticleView) this.stateModel;
            if (articleView != null && surveyStepUiItem != null) {
                articleView.showError(surveyStepUiItem.getId());
            }
        } else if (i == 2) {
            ArticleView articleView = (ArticleView) this.stateModel;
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
        SurveyStepUiItem surveyStepUiItem = (SurveyStepUiItem) this.progressIndicator;
        ArticleView articleView = (ArticleView) this.stateModel;
        int buttonTextRes = 0;
        int stepNumber;
        String title;
        String description;
        List list;
        int choiceCount;
        ChoiceType choiceType;
        boolean hasError;
        // Bits: 1 step item, 2 hasError, 4 first choice, 8 article view, 16 full rebind. Mask 17
        // is the step item or a full rebind, 19 adds hasError, 21 adds the first choice, 25 adds
        // the article view and 29 adds both. Example: with flags 8 alone, 17, 19 and 21 miss; the
        // list is read under 29, and only setupChoiceList runs, so the default title, count and
        // error values are never applied.
        if ((31 & dirtyFlags) != 0) {
            if ((dirtyFlags & 17) != 0 && surveyStepUiItem != null) {
                stepNumber = surveyStepUiItem.getStepNumber();
                description = surveyStepUiItem.getDescription();
                buttonTextRes = surveyStepUiItem.getButtonText();
                title = surveyStepUiItem.getTitle();
            } else {
                stepNumber = 0;
                buttonTextRes = 0;
                title = null;
                description = null;
            }
            if ((dirtyFlags & 19) != 0) {
                ObservableField observableField;
                if (surveyStepUiItem != null) {
                    observableField = surveyStepUiItem.getHasError();
                } else {
                    observableField = null;
                }
                // Registering again on each pass moves the watch to the current item's field, or
                // drops it when the item is null.
                updateRegistration(1, observableField);
                // safeUnbox turns a null Boolean into false, so a missing item or an unset field
                // hides labelOne.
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
                // 21 adds the first-choice bit. An empty exitKeys list gives no first choice; a null
                // list gives size 0 and no choice type.
                if ((dirtyFlags & 21) != 0) {
                    SurveyChoiceUiItem surveyChoiceUiItem;
                    if (list != null) {
                        choiceCount = list.size();
                        surveyChoiceUiItem = list.isEmpty() ? null : (SurveyChoiceUiItem) list.get(0);
                    } else {
                        choiceCount = 0;
                        surveyChoiceUiItem = null;
                    }
                    // Watching the first choice means its change sets bit 4 and runs the
                    // layout-manager setup again.
                    updateRegistration(2, surveyChoiceUiItem);
                    if (surveyChoiceUiItem != null) {
                        choiceType = surveyChoiceUiItem.getType();
                    } else {
                        choiceType = null;
                    }
                } else {
                    choiceCount = 0;
                    choiceType = null;
                }
            } else {
                choiceCount = 0;
                list = null;
                choiceType = null;
            }
        } else {
            stepNumber = 0;
            hasError = false;
            choiceCount = 0;
            list = null;
            title = null;
            choiceType = null;
            description = null;
        }
        long choiceListDirty = dirtyFlags & 25;
        if ((16 & dirtyFlags) != 0) {
            ConnectionViewBindings.applyTextAppearance(this.titleText, TextAppearance.LinkEss);
            // Registers mCallback4 for titleText with the component's analytics adapter; this
            // happens only on a full rebind.
            this.mBindingComponent.getAnalyticsAdapter().track(this.titleText, null, this.mCallback4);
            ConnectionViewBindings.applyTextAppearance((Button) this.footerButton, TextAppearance.ButtonNormalEss);
            this.mBindingComponent.getAnalyticsAdapter().track((Button) this.footerButton, null, this.mCallback3);
            ConnectionViewBindings.applyTextAppearance(this.labelOne, TextAppearance.ParagraphEss);
            ConnectionViewBindings.applyTextAppearance(this.labelTwo, TextAppearance.ParagraphSmallEss);
            ConnectionViewBindings.applyTextAppearance(this.labelThree, TextAppearance.ParagraphEss);
            ConnectionViewBindings.applyTextAppearance(this.labelFour, TextAppearance.ParagraphEss);
        }
        if ((dirtyFlags & 17) != 0) {
            ((Button) this.footerButton).setText(buttonTextRes);
            // The step number sets the alpha of the icon's vector paths, and the title and
            // description are rendered as HTML.
            SurveyViewBindings.setVectorPathsAlpha(this.icon, stepNumber);
            ConnectionViewBindings.setHtmlText(this.labelThree, title);
            ConnectionViewBindings.setHtmlText(this.labelFour, description);
        }
        if ((21 & dirtyFlags) != 0) {
            // The layout manager depends on the first choice's type and the list size; a null or
            // empty list gives it null and 0.
            SurveyViewBindings.setupLayoutManager(this.recyclerView, choiceType, choiceCount);
        }
        if (choiceListDirty != 0) {
            // Runs when the step item, the article view or a full rebind is dirty, and passes the
            // current article view with the list.
            SurveyViewBindings.setupChoiceList(this.recyclerView, list, articleView);
        }
        if ((19 & dirtyFlags) != 0) {
            // Shown or gone according to the unboxed hasError value; this runs on mask 19, so a
            // change to only that field reaches it.
            ConnectionViewBindings.setVisibleOrGone(this.labelOne, hasError);
        }
    }
}
