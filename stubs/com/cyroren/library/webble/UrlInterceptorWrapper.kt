// Fills a gap in the mat vendor's Web Bluetooth library (com.cyroren.library.webble, not served; the rest of it
// is in src/main/java): holds the interceptor a host sets to take over some URLs.
package com.cyroren.library.webble

import android.net.Uri
import android.webkit.WebView

class UrlInterceptorWrapper {
    var value: ((WebView, Uri) -> Boolean)? = null
}
