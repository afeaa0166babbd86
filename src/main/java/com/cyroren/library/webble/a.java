package com.cyroren.library.webble;

import android.webkit.ValueCallback;

public final class a implements ValueCallback {
    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object value) {
        // The script result goes unused: the lambda this stands for (WebViewJavascriptExecutor.execute's `{ }`) is empty.
    }
}
