package com.cyroren.library.webble;

import android.webkit.ValueCallback;

public final class a implements ValueCallback {
    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object value) {
        // The script result is cast to String; a non-string value throws ClassCastException here.
        WebBluetoothView.WebViewJavascriptExecutor.a((String) value);
    }
}
