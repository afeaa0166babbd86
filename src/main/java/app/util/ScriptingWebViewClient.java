/*
 * Runs a fixed JavaScript query once, after the first page load that finishes while the activity
 * is not finishing. The result goes to a WebViewVersionCallback, which is built with the view, the
 * script callback and the result LiveData.
 */
package app.util;

import app.base.BaseActivity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function2;

public final class ScriptingWebViewClient extends WebViewClient {

    public final BaseActivity activity;
    public final Function2 scriptCallback;
    public final MutableLiveData resultData;

    public ScriptingWebViewClient(BaseActivity activity,
                           Function2 scriptCallback,
                           MutableLiveData resultData) {
        this.activity = activity;
        this.scriptCallback = scriptCallback;
        this.resultData = resultData;
    }

    public boolean finishedLoading;
    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        // The flag stays false while the activity is finishing, so a later finish can still run
        // the query. A null view sets the flag but runs nothing.
        if (!finishedLoading && !activity.isFinishing()) {
            finishedLoading = true;
            if (view != null) {
                view.evaluateJavascript(
                        "document.getElementsByClassName('hAyfc')[3].getElementsByClassName('htlgb')[1].innerText",
                        new WebViewVersionCallback(view, scriptCallback,resultData));
            }
        }
    }
}
