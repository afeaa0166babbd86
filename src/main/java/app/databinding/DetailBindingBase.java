/*
 * Abstract base that carries a drawer item and its screen listener. Subclasses pass their own
 * observable slot count and implement both setters.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.chart.data.DrawerUiItem;
import app.chart.data.ScreenListener;

public abstract class DetailBindingBase extends ViewDataBinding {
   public DrawerUiItem drawerItem;
   public ScreenListener drawerInteraction;

   public DetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
      super(_bindingComponent, _root, _localFieldCount);
   }

   public abstract void setDrawerItem(DrawerUiItem drawerItem);

   public abstract void setDrawerInteraction(ScreenListener drawerInteraction);
}
