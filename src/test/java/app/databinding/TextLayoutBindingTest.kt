package app.databinding

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.clinician.ClinicianLoginUiItem
import com.galrario.R
import com.lanletix.tooltipdialog.databinding.TooltipDialogBindingImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TextLayoutBindingTest {

    @Test
    fun settingTheTextVariableRebindsTheLabelOnTheMainThread() {
        val context = RuntimeEnvironment.getApplication()
        val root = ConstraintLayout(context)
        val label = TextView(context)
        root.addView(label)
        val binding = TextLayoutBindingImpl(null, root, root, label)

        // 69 is the layout's text variable; the change is applied by the rebind the binding posts.
        binding.setVariable(69, "Saved")
        assertEquals("", label.text.toString())
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Saved", label.text.toString())
        assertFalse(binding.hasPendingBindings())
    }

    @Test
    fun inflatingThroughDataBindingUtilGivesTheLayoutsOwnBindingWithItsViews() {
        val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())

        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater, com.lanletix.tooltipdialog.R.layout.tooltip_dialog, null, false
        )

        assertTrue(binding is TooltipDialogBindingImpl)
        binding as TooltipDialogBindingImpl
        assertSame(binding.root, binding.grpContent)
        assertSame(binding.root.findViewById<View>(com.lanletix.tooltipdialog.R.id.tv_title), binding.tvTitle)
        assertSame(binding.container.findViewById<View>(com.lanletix.tooltipdialog.R.id.btn_positive), binding.btnPositive)
        assertSame(binding, DataBindingUtil.getBinding<ViewDataBinding>(binding.root))
    }

    @Test
    fun aChangeOfTheRegisteredItemReloadsTheWebView() {
        val root = LayoutInflater.from(RuntimeEnvironment.getApplication())
            .inflate(R.layout.activity_clinician_login, null, false)
        val views = ViewDataBinding.mapBindings(null, root, 3, null, WebViewBindingImpl.sViewsWithIds)
        val binding = WebViewBindingImpl(null, root, views[2] as androidx.appcompat.widget.Toolbar, views[1] as android.webkit.WebView)
        val item = ClinicianLoginUiItem("http://localhost/login")
        binding.setWebContent(item)
        shadowOf(Looper.getMainLooper()).idle()
        val webView = shadowOf(binding.webView)
        assertEquals("http://localhost/login", webView.lastLoadedUrl)

        binding.webView.loadUrl("about:blank")
        item.notifyChange()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("http://localhost/login", webView.lastLoadedUrl)
    }
}
