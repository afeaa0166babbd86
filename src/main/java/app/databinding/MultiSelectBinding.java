/*
 * Data binding for a multi-select survey step made of a title text, subtitle, choice list in an
 * EpoxyRecyclerView and a button. setVariable stores the step item (id 47, registered at slot 0)
 * and the view model (id 34, not registered). executeBindings derives the instruction string from
 * the answer type, registers the step's hasError field at slot 1 and its first exit key at slot 2,
 * and sets up the recycler view's layout manager and choice list. Dirty bits: 0x1 step item, 0x2
 * hasError, 0x4 first exit key, 0x8 view model, 0x10 full invalidation. The button's click
 * listener, mCallback1, is built with this binding, which implements onItemClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import app.ui.TextAppearance;
import app.ui.binding.ConnectionViewBindings;
import app.binding.listeners.ItemClickCallback;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.baseAdapters.BR;

import app.R;
import app.answers.ChoiceType;
import app.article4.ArticleView;
import app.binding.listeners.ClickListener;
import app.survey2.QuestionType;
import app.ui.binding.SurveyViewBindings;
import app.ui.item.SurveyChoiceUiItem;
import app.ui.item.SurveyStepUiItem;

import com.airbnb.epoxy.EpoxyRecyclerView;

import java.util.List;

public final class MultiSelectBinding extends ManualsListBinding implements ItemClickCallback {

    /**
     * Indexes 5 and 6 are views that have ids but no bound expressions; indexes 0 to 4 are the
     * views handed to the superclass.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.list_title_separator, 5);
        VIEW_IDS.put(R.id.choices_start_guideline, 6);
    }

    public final ClickListener mCallback1;

    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces it with 0x10.
     */
    public long mDirtyFlags = -1L;

    public MultiSelectBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated view tree and returns 7 views indexed by binding tag or
        // by VIEW_IDS, which the private constructor then casts.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
    }

    private MultiSelectBinding(DataBindingComponent bindingComponent, View root,
            Object[] rootViewChildren) {
        super(bindingComponent, root, (Button) rootViewChildren[4],
                (ConstraintLayout) rootViewChildren[0], (EpoxyRecyclerView) rootViewChildren[2],
                (TextView) rootViewChildren[3], (TextView) rootViewChildren[1], 1);
        // The layout's tags only served mapBindings in locating views, so they are cleared once
        // the views are mapped.
        button.setTag(null);
        container.setTag(null);
        recyclerView.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        setRootTag(root);
        this.mCallback1 = new ClickListener(this, 1);
        // invalidateAll requests the first rebind, which attaches the click listener and text
        // appearances.
        invalidateAll();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        SurveyStepUiItem manualItem = mManualItem;
        ArticleView viewModel = mViewModel;

        // sourceId and the clicked view are ignored; nothing happens unless both the view model
        // and the step item are set.
        if (viewModel != null && manualItem != null) {
            viewModel.showError(manualItem.getId());
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the only bit that applies the text appearances and sets the button's click
            // listener.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Slots match the updateRegistration calls: 0 step item, 1 hasError, 2 first exit key.
        switch (localFieldId) {
            case 0:
                return onChangeManualItem((SurveyStepUiItem) observable, fieldId);
            case 1:
                return onChangeManualItemHasError((ObservableField<Boolean>) observable, fieldId);
            case 2:
                return onChangeManualItemExitKeysItem((SurveyChoiceUiItem) observable, fieldId);
        }
        return false;
    }

    private boolean onChangeManualItem(SurveyStepUiItem surveyStepUiItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeManualItemHasError(ObservableField<Boolean> manualItemHasError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeManualItemExitKeysItem(SurveyChoiceUiItem manualItemExitKeysItem0, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        SurveyStepUiItem manualItem = mManualItem;
        ArticleView viewModel = mViewModel;
        String manualItemTitle;
        String titleTextResourcesGetString;
        boolean manualItemHasError;
        List<SurveyChoiceUiItem> manualItemExitKeys;
        int manualItemExitKeysSize;
        ChoiceType manualItemExitKeysItemType;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x11 is step item or full invalidation; answer type and title are plain getters and
            // are not observed.
            long answerTypeFlags = dirtyFlags & 0x11L;
            if (answerTypeFlags != 0) {
                QuestionType manualItemAnswerType;
                if (manualItem != null) {
                    manualItemAnswerType = manualItem.getAnswerType();
                    manualItemTitle = manualItem.getTitle();
                } else {
                    manualItemAnswerType = null;
                    manualItemTitle = null;
                }

                // read manualItem.answerType == QuestionType.Multiselect
                boolean tempManualItemAnswerType0 = manualItemAnswerType == QuestionType.Multiselect;
                if (answerTypeFlags != 0) {
                    // Records which branch was taken in the local copy of the flags (0x40 for
                    // multiselect, 0x20 otherwise); mDirtyFlags itself is not changed.
                    dirtyFlags |= tempManualItemAnswerType0 ? 0x40L : 0x20L;
                }

                // Example: a Multiselect step shows multi_choice_question_multiple_choice; any
                // other type, or no step, shows the single-choice string.
                titleTextResourcesGetString = titleText.getResources().getString(
                        tempManualItemAnswerType0
                                ? R.string.multi_choice_question_multiple_choice
                                : R.string.multi_choice_question_multiple_choice_single_choice);
            } else {
                titleTextResourcesGetString = null;
                manualItemTitle = null;
            }

            if ((dirtyFlags & 0x13L) != 0) {
                ObservableField<Boolean> manualItemHasError1;
                if (manualItem != null) {
                    // read manualItem.hasError
                    manualItemHasError1 = manualItem.getHasError();
                } else {
                    manualItemHasError1 = null;
                }
                // Registers on the current hasError field, or clears slot 1 when there is no step.
                updateRegistration(1, manualItemHasError1);

                // safeUnbox turns a null Boolean into false, so a missing field passes false to
                // the visibility call below.
                manualItemHasError = ViewDataBinding.safeUnbox(
                        manualItemHasError1 != null ? manualItemHasError1.get() : null);
            } else {
                manualItemHasError = false;
            }

            // 0x1d includes the view-model bit because the exit keys list is also needed by
            // setupChoiceList when only the view model changed.
            if ((dirtyFlags & 0x1dL) != 0) {
                if (manualItem != null) {
                    // read manualItem.exitKeys
                    manualItemExitKeys = manualItem.getExitKeys();
                } else {
                    manualItemExitKeys = null;
                }

                // 0x15 is step item, first exit key or full invalidation, the only changes that
                // affect the layout-manager inputs.
                if ((dirtyFlags & 0x15L) != 0) {
                    SurveyChoiceUiItem manualItemExitKeysItem;
                    if (manualItemExitKeys != null) {
                        manualItemExitKeysSize = manualItemExitKeys.size();
                        // get(0) is read only from a non-empty list, otherwise there is no first
                        // key; only the first key is observed for type changes.
                        manualItemExitKeysItem = manualItemExitKeysSize > 0 ? manualItemExitKeys.get(0) : null;
                    } else {
                        manualItemExitKeysSize = 0;
                        manualItemExitKeysItem = null;
                    }
                    // The list itself is not observable here, so adding or removing keys marks
                    // nothing dirty until the step item changes.
                    updateRegistration(2, manualItemExitKeysItem);

                    if (manualItemExitKeysItem != null) {
                        // read manualItem.exitKeys.get(0).type
                        manualItemExitKeysItemType = manualItemExitKeysItem.getType();
                    } else {
                        manualItemExitKeysItemType = null;
                    }
                } else {
                    manualItemExitKeysSize = 0;
                    manualItemExitKeysItemType = null;
                }
            } else {
                manualItemExitKeysSize = 0;
                manualItemExitKeys = null;
                manualItemExitKeysItemType = null;
            }
        } else {
            manualItemHasError = false;
            manualItemExitKeysSize = 0;
            manualItemExitKeys = null;
            titleTextResourcesGetString = null;
            manualItemTitle = null;
            manualItemExitKeysItemType = null;
        }
        // 0x19 is step item, view model or full invalidation, any of which rebuilds the choice
        // list.
        long choiceListFlags = dirtyFlags & 0x19L;
        if ((dirtyFlags & 0x10L) != 0) {
            ConnectionViewBindings.applyTextAppearance(button, TextAppearance.ButtonNormal);
            button.setOnClickListener(mCallback1);
            ConnectionViewBindings.applyTextAppearance(titleText, TextAppearance.Paragraph);
            ConnectionViewBindings.applyTextAppearance(subtitleText, TextAppearance.Heading1);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // Example: three keys whose first has type T pass (T, 3); an empty or missing list
            // passes (null, 0).
            SurveyViewBindings.setupLayoutManager(recyclerView, manualItemExitKeysItemType, manualItemExitKeysSize);
        }
        if (choiceListFlags != 0) {
            SurveyViewBindings.setupChoiceList(recyclerView, manualItemExitKeys, viewModel);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(titleText, titleTextResourcesGetString);
            TextViewBindingAdapter.setText(subtitleText, manualItemTitle);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // The title text's visibility follows hasError, while its text is the instruction
            // string set above.
            ConnectionViewBindings.setVisibleOrGone(titleText, manualItemHasError);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 47 stores the step and registers it at slot 0, so whole-object changes set bit 0x1.
        if (47 == variableId) {
            SurveyStepUiItem manualItem = (SurveyStepUiItem) variable;
            updateRegistration(0, manualItem);
            this.mManualItem = manualItem;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(47);
            super.requestRebind();
        } else {
            if (34 != variableId) {
                // Any other id is rejected with false.
                return false;
            }
            // The view model is not registered, so only this setter sets bit 0x8.
            this.mViewModel = (ArticleView) variable;
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(34);
            super.requestRebind();
        }
        return true;
    }

}
