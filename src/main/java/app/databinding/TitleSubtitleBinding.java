/*
 * Holds the title and subtitle TextViews and the two strings bound to them. A subclass must
 * implement setTitle and setSubtitle, and no observed objects are tracked because 0 is passed to
 * the base.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleSubtitleBinding extends ViewDataBinding {
  public final TextView subtitleView;

  public final TextView titleView;

  public String subtitle;

  public String title;

  public TitleSubtitleBinding(Object _bindingComponent, View _root,
      TextView subtitleView, TextView titleView) {
    super(_bindingComponent, _root, 0);
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  public abstract void setSubtitle(String subtitle);

  public abstract void setTitle(String title);
}
