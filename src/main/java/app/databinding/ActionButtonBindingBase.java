/*
 * Base binding for an action row. It holds a root layout, a title, an icon, a subtitle and a
 * button, plus an ActionItem and a no-argument callback that subclasses set through the abstract
 * setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.ui.ActionItem;
import kotlin.jvm.functions.Function0;

public abstract class ActionButtonBindingBase extends ViewDataBinding {
   public ActionItem actionItem;
   public Function0 actionCallback;
   public final ConstraintLayout rootLayout;
   public final TextView titleText;
   public final ImageView iconView;
   public final TextView subtitleText;
   public final MaterialButton actionButton;

   public ActionButtonBindingBase(Object _bindingComponent, View _root, ConstraintLayout rootWrapper, TextView titleText, ImageView iconView, TextView subtitleText, MaterialButton actionButton) {
      // Zero observable slots are reserved, so this binding cannot register observables.
      super(_bindingComponent, _root, 0);
      // The constructor's rootWrapper argument is exposed as rootLayout.
      this.rootLayout = rootWrapper;
      this.titleText = titleText;
      this.iconView = iconView;
      this.subtitleText = subtitleText;
      this.actionButton = actionButton;
   }

   public abstract void setActionItem(ActionItem actionItem);

   public abstract void setActionCallback(Function0 actionCallback);
}
