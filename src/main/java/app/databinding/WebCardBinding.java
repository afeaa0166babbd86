/*
 * Binds a survey step model into a web card. It sets the visibility of a link, a button and a
 * footer message, the button text, and the HTML loaded into a web view. The step model is observed
 * through registration slot 0, so both setting it and a whole-object change on it mark bit 1. The
 * view model, bit 2, is read only when the link or the button is clicked. invalidateAll marks bit
 * 8, which also rebinds the model values and, once, wires click tracking and the fixed styles.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.article4.ArticleView;
import app.ui.binding.ConnectionViewBindings;
import app.ui.binding.SurveyViewBindings;
import app.binding.component.ClickTracker;
import app.ui.item.SurveyStepUiItem;
import app.binding.listeners.ClickListener;
import app.binding.listeners.ItemClickCallback;
import app.ui.TextAppearance;

/**
 * Binds the web card layout: a link, an error button, a message and a web view, with two click
 * sources routed back through onItemClick.
 */
public final class WebCardBinding extends WebPageBinding implements ItemClickCallback {
   public final ClickListener clickListenerA;
   public final ClickListener clickListenerB;
   /**
    * The bits are 1 data model, 2 view model and 8 full rebind. The initial -1 is overwritten by
    * invalidateAll in the constructor.
    */
   public long dirtyFlags = -1L;

   public WebCardBinding(DataBindingComponent component, View view) {
      // Five slots are filled, with the root layout in slot 0.
      this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, null));
   }

   private WebCardBinding(DataBindingComponent component, View view, Object[] bindings) {
      super(component, view, (TextView)bindings[3], (Button)bindings[2], (TextView)bindings[4], (WebView)bindings[1]);
      // Fails early without a component, which executeBindings needs for getAnalyticsAdapter.
      this.ensureBindingComponentIsNotNull(ClickTracker.class);
      this.titleView.setTag(null);
      this.closeButton.setTag(null);
      ((ConstraintLayout)bindings[0]).setTag(null);
      this.footerView.setTag(null);
      this.webView.setTag(null);
      this.setRootTag(view);
      // The ids passed here are the sourceId values that onItemClick switches on: 1 for the
      // button, 2 for the link.
      this.clickListenerA = new ClickListener(this, 1);
      this.clickListenerB = new ClickListener(this, 2);
      this.invalidateAll();
   }

   /**
    * Only fieldId 0, used for a change to the whole object, marks the model dirty. A change to any
    * single property returns false and schedules no rebind.
    */
   private boolean onChangeDataModel(SurveyStepUiItem dataModel, int fieldId) {
      boolean changed = false;
      if(fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 1L;
            changed = true;
         }
      }
      return changed;
   }

   // Source 1 is the button, source 2 the link.
   @Override
   public final void onItemClick(int sourceId, View view) {
      // The link needs only the view model. The button also needs the data model for its id, and a
      // click with either one missing does nothing.
      if(sourceId != 1) {
         if(sourceId == 2) {
            ArticleView viewModel = this.mViewModel;
            if(viewModel != null) {
               viewModel.showLoading();
            }
         }
      } else {
         SurveyStepUiItem dataModel = this.mDataModel;
         ArticleView viewModel = this.mViewModel;
         if(viewModel != null && dataModel != null) {
            viewModel.showError(dataModel.getId());
         }
      }
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      SurveyStepUiItem dataModel = this.mDataModel;
      // Bit 0: data model, bit 3: initial bind.
      long modelDirty = 9L & dirtyFlags;
      boolean linkVisible;
      int buttonTextRes;
      boolean buttonVisible;
      boolean messageVisible;
      String html;
      String baseUrl;
      if(modelDirty != 0L) {
         boolean finished = false;
         boolean buttonHidden;
         if(dataModel != null) {
            // Example: an entry step makes finished true, so the footer shows and the link is
            // gone, while a result step hides the button. A null model shows the link and the
            // button and hides the footer.
            finished = dataModel.isEntryStep();
            buttonHidden = dataModel.isResultStep();
            // getTitle becomes the HTML content, and getDescription becomes the second
            // loadHtmlContent argument.
            html = dataModel.getTitle();
            baseUrl = dataModel.getDescription();
            buttonTextRes = dataModel.getButtonText();
         } else {
            html = null;
            baseUrl = null;
            buttonTextRes = 0;
            buttonHidden = false;
         }
         buttonVisible = !buttonHidden;
         messageVisible = finished;
         linkVisible = !finished;
      } else {
         // This branch runs only when neither bit 1 nor bit 8 is set. The defaults satisfy
         // definite assignment and are not read below.
         html = null;
         baseUrl = null;
         buttonTextRes = 0;
         buttonVisible = false;
         messageVisible = false;
         linkVisible = false;
      }
      if(modelDirty != 0L) {
         ConnectionViewBindings.setVisibleOrGone(this.titleView, linkVisible);
         this.closeButton.setText(buttonTextRes);
         ConnectionViewBindings.setVisibleOrGone(this.closeButton, buttonVisible);
         ConnectionViewBindings.setVisibleOrGone(this.footerView, messageVisible);
         SurveyViewBindings.loadHtmlContent(this.webView, html, baseUrl);
      }
      // The styles and click tracking depend on no variable, so they run only on the full-rebind
      // bit. Listener B goes on the link and listener A on the button.
      if((dirtyFlags & 8L) != 0L) {
         ConnectionViewBindings.applyTextAppearance(this.titleView, TextAppearance.LinkEss);
         this.mBindingComponent.getAnalyticsAdapter().track(this.titleView, null, this.clickListenerB);
         ConnectionViewBindings.applyTextAppearance(this.closeButton, TextAppearance.ButtonNormalEss);
         this.mBindingComponent.getAnalyticsAdapter().track(this.closeButton, null, this.clickListenerA);
         ConnectionViewBindings.applyTextAppearance(this.footerView, TextAppearance.ParagraphSmallEss);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if(this.dirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Assigns 8, which drops pending bits 1 and 2. Since 9 & 8 is non-zero, the model values
         // are still rebound.
         this.dirtyFlags = 8L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Only local field 0, the registered data model, is observed.
      if(localFieldId != 0) {
         return false;
      }
      return this.onChangeDataModel((SurveyStepUiItem)object, fieldId);
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      if(47 == variableId) {
         SurveyStepUiItem dataModel = (SurveyStepUiItem)variable;
         // Moves the observer from any previous model to this one before storing it, so changes on
         // the old model no longer reach onFieldChange.
         this.updateRegistration(0, dataModel);
         this.mDataModel = dataModel;
         synchronized(this) {
            this.dirtyFlags |= 1L;
         }
         this.notifyPropertyChanged(47);
         super.requestRebind();
      } else if(34 == variableId) {
         // The view model is not registered for changes, and bit 2 drives no view update.
         this.mViewModel = (ArticleView)variable;
         synchronized(this) {
            this.dirtyFlags |= 2L;
         }
         this.notifyPropertyChanged(34);
         super.requestRebind();
      } else {
         if(9 != variableId) {
            return false;
         }
         // Variable 9 is accepted but not used by this layout.
         String value = (String)variable;
      }
      return true;
   }
}
