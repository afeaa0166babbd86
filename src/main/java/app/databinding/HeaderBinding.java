/*
 * Holds the container and two text views of a header row and declares setState, which a subclass
 * implements to take a FieldPreviewUiItem. The state field keeps that value for the subclass's
 * bindings to read.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.fieldpreview.ui.FieldPreviewUiItem;

public abstract class HeaderBinding extends ViewDataBinding {
   public static final int LAYOUT_ID = 0;
   public final LinearLayout containerView;
   public final TextView subtitleText;
   public final TextView titleText;
   public FieldPreviewUiItem state;

   public HeaderBinding(Object component, View root, LinearLayout containerView, TextView titleText, TextView subtitleText) {
      // The base reserves two observed local fields.
      super(component, root, 2);
      this.containerView = containerView;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
   }

   public abstract void setState(FieldPreviewUiItem state);
}
