/*
 * Binds a survey step to a page with a web view, a title link, a button and a footer, and turns
 * taps on the title and the button into calls on an ArticleView. setVariable stores either the
 * step, observed through slot 0, or the view model, setting bit 1 or bit 2. executeBindings
 * derives visibility and button text from the step and loads its title and description into the
 * web view. Bit 4 is the full-rebind bit, which also applies text appearances and attaches click
 * tracking.
 */
package app.databinding;

import android.util.SparseIntArray;
import app.ui.TextAppearance;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.article4.ArticleView;
import app.binding.component.ClickTracker;
import app.binding.listeners.ClickListener;
import app.binding.listeners.ItemClickCallback;
import app.ui.binding.ConnectionViewBindings;
import app.ui.binding.SurveyViewBindings;
import app.ui.item.SurveyStepUiItem;

public final class WebContentBinding extends WebPageBinding implements ItemClickCallback {
    /**
     * Replaced by 4 when the constructor calls invalidateAll, and accessed only under
     * synchronized(this).
     */
    public long dirtyFlags = -1L;
    public final ClickListener dismissListener;
    public final ClickListener selectListener;

    /**
     * mapBindings fills five slots. Per the casts in the private constructor, index 0 is the root
     * ConstraintLayout, and indices 1 to 4 are the web view, the button and two text views.
     */
    public WebContentBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 5, (ViewDataBinding.IncludedLayouts)null, (SparseIntArray)null));
    }

    // Views are looked up once and handed to the real constructor.
    private WebContentBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (TextView)bindings[3], (Button)bindings[2], (TextView)bindings[4], (WebView)bindings[1]);
        // Needed because executeBindings asks the binding component for its analytics adapter to
        // attach click tracking.
        this.ensureBindingComponentIsNotNull(ClickTracker.class);
        this.titleView.setTag((Object)null);
        this.closeButton.setTag((Object)null);
        ((ConstraintLayout)bindings[0]).setTag((Object)null);
        this.footerView.setTag((Object)null);
        this.webView.setTag((Object)null);
        this.setRootTag(view);
        // executeBindings attaches id 1 to closeButton and id 2 to titleView. onItemClick maps id
        // 1 to showError and id 2 to showLoading.
        this.selectListener = new ClickListener(this, 1);
        this.dismissListener = new ClickListener(this, 2);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized(this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        SurveyStepUiItem item = this.mDataModel;
        int bindingFlag1 = 0;
        String title = null;
        String description = null;
        boolean bindingFlag2 = false;
        boolean bindingFlag3 = false;
        boolean bindingFlag4 = false;
        boolean bindingFlag5 = false;
        // Mask 5 is the step or a full rebind. The view-model bit 2 triggers no binding, because
        // the view model is used only in onItemClick. With a null step both step flags stay false
        // and the texts stay null.
        if ((flags & 5L) != 0L) {
            if (item != null) {
                bindingFlag5 = item.isEntryStep();
                bindingFlag4 = item.isResultStep();
                title = item.getTitle();
                description = item.getDescription();
                bindingFlag1 = item.getButtonText();
            }

            // Example: an entry step sets bindingFlag5, so titleView gets false and footerView
            // gets true. A result step sets bindingFlag4, so closeButton gets false. With a null
            // step, titleView and closeButton get true and footerView gets false.
            bindingFlag3 = !bindingFlag4;
            bindingFlag2 = bindingFlag5 ^ true;
        }

        if ((flags & 4L) != 0L) {
            ConnectionViewBindings.applyTextAppearance(this.titleView, TextAppearance.Link);
            this.mBindingComponent.getAnalyticsAdapter().track(this.titleView, (String)null, this.dismissListener);
            ConnectionViewBindings.applyTextAppearance(this.closeButton, TextAppearance.ButtonNormal);
            this.mBindingComponent.getAnalyticsAdapter().track(this.closeButton, (String)null, this.selectListener);
            ConnectionViewBindings.applyTextAppearance(this.footerView, TextAppearance.ParagraphSmall);
        }

        if ((flags & 5L) != 0L) {
            ConnectionViewBindings.setVisibleOrGone(this.titleView, bindingFlag2);
            // A resource id of 0 clears the text instead of calling setText(int), which throws for
            // an id that names no resource.
            if (bindingFlag1 != 0) {
                this.closeButton.setText(bindingFlag1);
            } else {
                this.closeButton.setText((CharSequence)null);
            }
            ConnectionViewBindings.setVisibleOrGone(this.closeButton, bindingFlag3);
            ConnectionViewBindings.setVisibleOrGone(this.footerView, bindingFlag5);
            // Runs whenever bit 1 or 4 is set, even if the title and description are unchanged, so
            // the web view reloads on each such pass.
            SurveyViewBindings.loadHtmlContent(this.webView, title, description);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * 4 is part of both masks in executeBindings, so it refreshes every view.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    /**
     * Only slot 0, the step, is registered, and a whole-object change (fieldId 0) marks bit 1.
     * Case 0 falls through to default, which returns the result for every slot.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean eventChanged = false;
        switch(localFieldId) {
            case 0:
                SurveyStepUiItem field = (SurveyStepUiItem)object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 1L;
                        eventChanged = true;
                    }
                }
            default:
                return eventChanged;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Id 47 is the step: it is re-registered in slot 0 before being stored, so onFieldChange
        // follows the new object. Id 34 is the view model, which is not observed.
        if (47 == variableId) {
            SurveyStepUiItem dataModel = (SurveyStepUiItem)value;
            this.updateRegistration(0, dataModel);
            this.mDataModel = dataModel;
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }

            this.notifyPropertyChanged(47);
            super.requestRebind();
        } else {
            if (34 != variableId) {
                variableSet = false;
            } else {
                this.mViewModel = (ArticleView)value;
                synchronized(this) {
                    this.dirtyFlags |= 2L;
                }

                this.notifyPropertyChanged(34);
                super.requestRebind();
            }
        }

        return variableSet;
    }

    /**
     * Both values are read at tap time. Position 1 needs both the view model and the step, since
     * showError takes the step's id. Position 2 needs only the view model. A null in either drops
     * the tap.
     */
    @Override
    public final void onItemClick(int position, View view) {
        ArticleView viewModel = null;
        SurveyStepUiItem dataModel = null;
        switch(position) {
            case 1:
                dataModel = this.mDataModel;
                viewModel = this.mViewModel;
                if (viewModel != null && dataModel != null) {
                    viewModel.showError(dataModel.getId());
                }
                break;
            case 2:
                viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.showLoading();
                }
        }

    }
}
