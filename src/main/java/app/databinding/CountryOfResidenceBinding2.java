/*
 * Binds the country-of-residence screen. It locates the views of the inflated layout, styles them,
 * and sends taps through four numbered click callbacks to the CountryOfResidenceViewModel. Styling
 * and click wiring happen in executeBindings whenever the invalidate bit is set. The view model is
 * read only when a tap arrives in onItemClick, so setting it needs no view update. Title and
 * subtitle taps navigate, an account-field tap opens a country list dialog, and the submit button
 * either starts a background task for the selected country or reports a validation error; with a
 * null view model every tap does nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.component.ClickTracker;
import app.binding.listeners.ClickListener;
import app.binding.listeners.ItemClickCallback;
import app.config2.CountryOfResidenceCloseAction;
import app.config2.CountryOfResidenceTask;
import app.launch.CallbackLambda;
import app.list.ListDialogUiModel;
import app.navigation.FlagNavigation;
import app.navigation.SignInNavigation;
import app.signup2.SignUpError;
import app.auth2.ValidationException;
import app.ui.TextAppearance;
import app.ui.binding.ConnectionViewBindings;

import com.galrario.R;
import com.galrario.features.base.BaseViewModel;
import com.galrario.features.common.account.AccountFieldEditText;
import com.galrario.features.countryOfResidence.CountryOfResidenceViewModel;

import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;

public final class CountryOfResidenceBinding2 extends CountryOfResidenceBinding
  implements ItemClickCallback
{
  /**
   * Extra slot indices that mapBindings must also fill: divider4 at 8 and submitProgress at 9.
   */
  public static final SparseIntArray viewIndexMap = new SparseIntArray();

  public final ClickListener continueCallback;

  public final ClickListener headingCallback;

  public final ClickListener linkCallback;

  public final ClickListener selectCountryCallback;

  /**
   * Bit 1 marks a new view model and bit 2 a full invalidation. The starting value of -1 marks
   * everything dirty until the constructor's invalidateAll resets it to 2.
   */
  public long dirtyFlags = -1L;

  static {
    viewIndexMap.put(R.id.divider4, 8);
    viewIndexMap.put(R.id.submitProgress, 9);
  }

  public CountryOfResidenceBinding2(@NonNull DataBindingComponent paramDataBindingComponent, @NonNull View paramView) {
    // mapBindings fills a 10-slot array in which index 0 is the ConstraintLayout. The private
    // constructor passes slots 1 to 7 and 9 to the parent and keeps nothing from slot 8.
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 10, null, viewIndexMap));
  }

  private CountryOfResidenceBinding2(DataBindingComponent paramDataBindingComponent, View paramView, Object[] arrayOfObject) {
    super(paramDataBindingComponent, paramView, (TextView) arrayOfObject[7], (TextView) arrayOfObject[5], (Button) arrayOfObject[3], (AccountFieldEditText) arrayOfObject[4], (ProgressBar) arrayOfObject[9], (TextView) arrayOfObject[2], (TextView) arrayOfObject[6], (TextView) arrayOfObject[1]);
    // Fails fast when no binding component was given, because executeBindings calls
    // getAnalyticsAdapter on it for every clickable view.
    ensureBindingComponentIsNotNull(ClickTracker.class);
    // Clears the tags that mapBindings used to find each view.
    this.accountField.setTag(null);
    this.hintText.setTag(null);
    this.labelText.setTag(null);
    ((ConstraintLayout) arrayOfObject[0]).setTag(null);
    this.subtitleText.setTag(null);
    this.titleText.setTag(null);
    this.helpText.setTag(null);
    this.submitButton.setTag(null);
    setRootTag(paramView);
    // The numbers are the ids onItemClick switches on, as wired in executeBindings: 1 is the
    // submit button, 2 the account field, 3 the subtitle and 4 the title.
    this.continueCallback = new ClickListener(this, 3);
    this.selectCountryCallback = new ClickListener(this, 1);
    this.linkCallback = new ClickListener(this, 4);
    this.headingCallback = new ClickListener(this, 2);
    // Sets the invalidate bit so the first executeBindings applies styles and click tracking.
    invalidateAll();
  }

  @Override
  public final void onItemClick(int paramInt, View paramView) {
    // The view model is read at tap time, so one set after binding takes effect on the next tap,
    // and a null one makes the tap do nothing.
    switch (paramInt) {
      default:
        break;
      // Tap on the title: navigates with a FlagNavigation built from true and false.
      case 4: {
        BaseViewModel viewModel = this.viewModel;
        if (viewModel != null)
          viewModel.navigate(new FlagNavigation(true, false));
        break;
      }
      // Tap on the subtitle: navigates with a SignInNavigation.
      case 3: {
        BaseViewModel viewModel = this.viewModel;
        if (viewModel != null)
          viewModel.navigate(new SignInNavigation(true));
        break;
      }
      // Tap on the account field: records a screen-tracking event, then publishes, through the
      // view model's UI events, a list dialog model built from its country list and a string from
      // its string provider.
      case 2: {
        CountryOfResidenceViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.trackScreen("Alert - Select country of residence", "country_of_residence");
          ListDialogUiModel dialogModel = new ListDialogUiModel((Function1) new CallbackLambda(viewModel, 20), viewModel.getStringProvider().getString(R.string.delayed_dialog_coroutine_negative_text), new CountryOfResidenceCloseAction(viewModel), false, viewModel.getCountries(), "", null);
          viewModel.getUiEvents().setValue(dialogModel);
        }
        break;
      }
      // Tap on the submit button: clearEvents runs before either outcome.
      case 1: {
        CountryOfResidenceViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.clearEvents();
          if (viewModel.getSelectedCountry() != null) {
            // The submission runs on the background executor, not the tapping thread, as a task
            // built from the view model and 0.
            viewModel.executors().getBackground().execute(new CountryOfResidenceTask(viewModel, 0));
          } else {
            // no country chosen yet: report it as a validation error
            viewModel.showError("", new ValidationException(SetsKt.mutableSetOf(new SignUpError[] { SignUpError.EmptyCountryOfResidence })));
          }
        }
        break;
      }
    }
  }

  @Override
  public final void executeBindings() {
    long l;
    // Snapshots and clears the dirty bits under the lock, so a change that arrives during binding
    // sets fresh bits for the next pass.
    synchronized (this) {
      l = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    // Only the invalidate bit matters here. A view-model change (bit 1) on its own updates
    // nothing, because no view depends on the view model.
    if ((l & 0x2L) != 0L) {
      ConnectionViewBindings.applyTextAppearance(this.titleText, TextAppearance.Link);
      // Each clickable view is registered with the analytics adapter together with its callback;
      // for example, a subtitle tap reaches case 3.
      this.mBindingComponent.getAnalyticsAdapter().track(this.titleText, null, this.linkCallback);
      ConnectionViewBindings.applyTextAppearance(this.subtitleText, TextAppearance.Link);
      this.mBindingComponent.getAnalyticsAdapter().track(this.subtitleText, null, this.continueCallback);
      ConnectionViewBindings.applyTextAppearance(this.submitButton, TextAppearance.ButtonNormal);
      this.mBindingComponent.getAnalyticsAdapter().track(this.submitButton, null, this.selectCountryCallback);
      ConnectionViewBindings.applyTextAppearanceToChildren(this.accountField, TextAppearance.Heading3);
      this.mBindingComponent.getAnalyticsAdapter().track(this.accountField, null, this.headingCallback);
      ConnectionViewBindings.applyTextAppearance(this.labelText, TextAppearance.Paragraph);
      ConnectionViewBindings.applyTextAppearance(this.helpText, TextAppearance.Paragraph);
      ConnectionViewBindings.applyTextAppearance(this.hintText, TextAppearance.Heading1);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0L)
        return true;
      return false;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, which drops any pending bit 1; executeBindings never reads that
      // bit.
      this.dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    // No observable fields are registered, so no change notification marks anything dirty.
    return false;
  }

  @Override
  public final boolean setVariable(int paramInt, @Nullable Object paramObject) {
    boolean bool = true;
    // Only variable id 34 is accepted, as the view model; any other id returns false.
    if (34 == paramInt) {
      setViewModel((CountryOfResidenceViewModel)paramObject);
      return bool;
    }
    bool = false;
    return bool;
  }

  @Override
  public final void setViewModel(@Nullable CountryOfResidenceViewModel paramCountryOfResidenceViewModel) {
    this.viewModel = paramCountryOfResidenceViewModel;
    synchronized (this) {
      // Sets bit 1 and notifies property 34 so observers of this binding see the change, though
      // executeBindings itself does not use it.
      this.dirtyFlags |= 1L;
    }
    notifyPropertyChanged(34);
    super.requestRebind();
  }
}
