/*
 * Declares the binding for a web page layout with a title, close button, footer and WebView,
 * reserving one observable slot in ViewDataBinding. The mDataModel and mViewModel fields are
 * public and have no setters here, so whatever assigns them does so directly.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.article4.ArticleView;
import app.ui.item.SurveyStepUiItem;

public abstract class WebPageBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final TextView footerView;

  @NonNull
  public final WebView webView;

  public SurveyStepUiItem mDataModel;

  public ArticleView mViewModel;

  public WebPageBinding(Object _bindingComponent, View _root,
      TextView titleView, Button closeButton, TextView footerView, WebView webView) {
    super(_bindingComponent, _root, 1);
    this.titleView = titleView;
    this.closeButton = closeButton;
    this.footerView = footerView;
    this.webView = webView;
  }
}
