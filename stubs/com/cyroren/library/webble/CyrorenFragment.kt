// Fills a gap in the mat vendor's Web Bluetooth library (com.cyroren.library.webble, not served; the rest of it
// is in src/main/java): CyrorenFragment, the screen that shows the vendor's mat pages in a WebBluetoothView
// with the access token set as cookie. The page reaches the host through URLs of the cyroren: scheme:
// cyroren://close asks to close, cyroren://notification?id=N&key=value... carries a notification; every
// other URL goes to the host's interceptor.
package com.cyroren.library.webble

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class CyrorenFragment : Fragment() {

    companion object {
        private const val ARG_URL = "url"
        private const val ARG_ACCESS_TOKEN = "access_token"
        private const val SCHEME = "cyroren"
        private const val HOST_CLOSE = "close"
        private const val HOST_NOTIFICATION = "notification"
        private const val PARAM_ID = "id"

        @JvmStatic
        fun newInstance(url: String, accessToken: String): CyrorenFragment = CyrorenFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_URL, url)
                putString(ARG_ACCESS_TOKEN, accessToken)
            }
        }
    }

    private var closeIntentListener: (() -> Unit)? = null
    private var urlInterceptor: ((WebView, Uri) -> Boolean)? = null
    private var notificationListener: ((Int, Map<String, String>) -> Unit)? = null
    private var webBluetoothView: WebBluetoothView? = null

    fun setCloseIntentListener(listener: () -> Unit) {
        closeIntentListener = listener
    }

    fun setUrlInterceptor(interceptor: (WebView, Uri) -> Boolean) {
        urlInterceptor = interceptor
    }

    fun setNotificationListener(listener: (Int, Map<String, String>) -> Unit) {
        notificationListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebBluetoothView(requireContext()).also {
            it.setUrlInterceptor(::intercept)
            webBluetoothView = it
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val url = requireArguments().getString(ARG_URL).orEmpty()
        val accessToken = requireArguments().getString(ARG_ACCESS_TOKEN)
        viewLifecycleOwner.lifecycleScope.launch {
            // The page reads the token from its cookie, so the cookie is set before the page loads.
            CyrorenCookie.initCookies(accessToken, false)
            webBluetoothView?.loadUrl(url)
        }
    }

    override fun onDestroyView() {
        webBluetoothView?.destroy()
        webBluetoothView = null
        super.onDestroyView()
    }

    private fun intercept(view: WebView, uri: Uri): Boolean {
        if (uri.scheme != SCHEME) {
            return urlInterceptor?.invoke(view, uri) == true
        }
        when (uri.host) {
            HOST_CLOSE -> closeIntentListener?.invoke()
            HOST_NOTIFICATION -> {
                val id = uri.getQueryParameter(PARAM_ID)?.toIntOrNull() ?: return true
                val params = uri.queryParameterNames
                    .filter { it != PARAM_ID }
                    .associateWith { uri.getQueryParameter(it).orEmpty() }
                notificationListener?.invoke(id, params)
            }
        }
        return true
    }
}
