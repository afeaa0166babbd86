/*
 * Declares the views and bound variables of the sleep consistency screen and leaves both variable
 * setters to a subclass. The constructor stores the twelve views it is handed.
 * SleepConsistencyBinding implements setSleepItem and setViewModel, which write mSleepItem and
 * mViewModel and schedule a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.enummap3.SleepConsistencyUiState;
import com.galrario.features.sleep.cyroren.sleepConsistency.SleepConsistencyViewModel;
import com.galrario.uiComponents.badge.BadgeView;
import com.galrario.uiComponents.drawer.DrawerView;
import com.galrario.uiComponents.evaluationBar.EvaluationBar;

public abstract class AbstractSleepConsistencyBinding extends ViewDataBinding {
   /**
    * Screen state whose observable members drive most view updates. It is written by setSleepItem
    * in the subclass.
    */
   public SleepConsistencyUiState mSleepItem;
   /**
    * Handed to both drawer views as their interaction handler when the binding runs.
    */
   public SleepConsistencyViewModel mViewModel;
   public final BadgeView badgeView;
   public final ScrollView scrollView;
   public final TextView titleText;
   public final DrawerView drawerView;
   public final ProgressBar progressBar;
   public final DrawerView secondDrawerView;
   public final EvaluationBar evaluationBar;
   public final Toolbar toolbar;
   public final TextView labelOne;
   public final TextView labelTwo;
   public final TextView labelThree;
   public final TextView labelFour;

   public AbstractSleepConsistencyBinding(Object _bindingComponent, View _root, BadgeView badgeView, ScrollView scrollView, TextView titleText, DrawerView drawerView, ProgressBar progressBar, DrawerView secondDrawerView, EvaluationBar evaluationBar, Toolbar toolbar, TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour) {
      // Reserves nine observable slots. SleepConsistencyBinding registers the state object and its
      // observable members under slot ids 0 to 8 and handles each of them in onFieldChange.
      super(_bindingComponent, _root, 9);
      this.badgeView = badgeView;
      this.scrollView = scrollView;
      this.titleText = titleText;
      this.drawerView = drawerView;
      this.progressBar = progressBar;
      this.secondDrawerView = secondDrawerView;
      this.evaluationBar = evaluationBar;
      this.toolbar = toolbar;
      this.labelOne = labelOne;
      this.labelTwo = labelTwo;
      this.labelThree = labelThree;
      this.labelFour = labelFour;
   }

   public abstract void setViewModel(SleepConsistencyViewModel viewModel);

   public abstract void setSleepItem(SleepConsistencyUiState sleepItem);
}
