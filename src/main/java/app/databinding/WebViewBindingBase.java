/*
 * Abstract base for a screen made of a toolbar and a WebView, holding one bindable content item
 * whose setter subclasses implement.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.clinician.ClinicianLoginUiItem;

public abstract class WebViewBindingBase extends ViewDataBinding {
    public ClinicianLoginUiItem webContent;
    public final Toolbar toolbar;
    public final WebView webView;

    public WebViewBindingBase(Object bindingComponent, View view, Toolbar toolbar, WebView webView) {
        // Reserves one local observable field slot for listener registration.
        super(bindingComponent, view, 1);
        this.toolbar = toolbar;
        this.webView = webView;
    }

    public abstract void setWebContent(ClinicianLoginUiItem webContent);
}
