/*
 * Checks, under Robolectric, how the generated data-binding classes tie layouts to their views and
 * variables. Each test builds or inflates a binding, changes a variable or an observable item, and
 * then either idles the main looper or calls executePendingBindings before reading the views,
 * because a change only reaches the views when the pending rebind runs. The tests cover a binding
 * built by hand from plain views, inflation through DataBindingUtil and the app's mapper, a web
 * view that follows its item, and an observable flag that switches a subtitle's visibility.
 */
package app.databinding

import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.clinician.ClinicianLoginUiItem
import app.highlights.HighlightsCardUiItem
import com.galrario.R
import com.galrario.uiComponents.drawer.HeaderView
import com.galrario.uiComponents.highlightsCard.HighlightsCard
import com.lanletix.tooltipdialog.databinding.TooltipDialogBindingImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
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
        // Nothing has reached the label yet, because the posted rebind has not run until the
        // looper is idled.
        assertEquals("", label.text.toString())
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Saved", label.text.toString())
        // Once the rebind has run, no change is left waiting, so the binding reports no pending
        // bindings.
        assertFalse(binding.hasPendingBindings())
    }

    @Test
    fun inflatingThroughDataBindingUtilGivesTheLayoutsOwnBindingWithItsViews() {
        val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())

        // A null parent with attach set to false leaves the inflated root detached, so the root of
        // the binding is the layout's own top view.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater, com.lanletix.tooltipdialog.R.layout.tooltip_dialog, null, false
        )

        assertTrue(binding is TooltipDialogBindingImpl)
        binding as TooltipDialogBindingImpl
        assertSame(binding.root, binding.grpContent)
        assertSame(binding.root.findViewById<View>(com.lanletix.tooltipdialog.R.id.tv_title), binding.tvTitle)
        assertSame(binding.container.findViewById<View>(com.lanletix.tooltipdialog.R.id.btn_positive), binding.btnPositive)
        // getBinding on the root gives back the same instance, so the binding is stored on its
        // root view and can be found from it later.
        assertSame(binding, DataBindingUtil.getBinding<ViewDataBinding>(binding.root))
    }

    @Test
    fun aChangeOfTheRegisteredItemReloadsTheWebView() {
        val root = LayoutInflater.from(RuntimeEnvironment.getApplication())
            .inflate(R.layout.activity_clinician_login, null, false)
        // mapBindings fills a three-slot array using the binding's id table; slots 2 and 1 are
        // then cast to the toolbar and the web view that the constructor takes.
        val views = ViewDataBinding.mapBindings(null, root, 3, null, WebViewBindingImpl.sViewsWithIds)
        val binding = WebViewBindingImpl(null, root, views[2] as androidx.appcompat.widget.Toolbar, views[1] as android.webkit.WebView)
        val item = ClinicianLoginUiItem("http://localhost/login")
        binding.setWebContent(item)
        shadowOf(Looper.getMainLooper()).idle()
        val webView = shadowOf(binding.webView)
        assertEquals("http://localhost/login", webView.lastLoadedUrl)

        // The page is moved away from the item's URL, so the next check shows a real reload rather
        // than the first load.
        binding.webView.loadUrl("about:blank")
        item.notifyChange()
        shadowOf(Looper.getMainLooper()).idle()

        // notifyChange marks the item as changed, and the rebind loads its URL again, which brings
        // the last loaded URL back from about:blank.
        assertEquals("http://localhost/login", webView.lastLoadedUrl)
    }

    @Test
    fun theAppsMapperGivesEachLayoutItsOwnBinding() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)

        // The snackbar message: the mapper builds the binding from the layout's tagged views.
        val toast = DataBindingUtil.inflate<RootBinding>(inflater, R.layout.custom_toast_message, null, false)
        assertTrue(toast is ToastMessageBinding)
        assertSame(toast.root, toast.rootLayout)
        // The share toast inflates its layout under a second name; the binding still carries the text.
        val text = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.text_layout, null, false) as TextLayoutBinding
        text.setText("Copied")
        // executePendingBindings applies the text right away on this thread, so no idle of the
        // looper is needed.
        text.executePendingBindings()
        assertEquals("Copied", text.textView.text.toString())
        // Views of the app that inflate their layout into themselves.
        assertTrue(HeaderView(context, Robolectric.buildAttributeSet().build()).binding is ExpandableCardBinding)
        val card = HighlightsCard(context)
        // HighlightsCard inflates its layout as its first child, and the binding is found on that
        // child.
        assertTrue(DataBindingUtil.getBinding<ViewDataBinding>(card.getChildAt(0)) is EvaluationSummaryImplBinding)
    }

    @Test
    fun aHighlightsCardShowsItsSubtitleWhenTheItemsObservableFlagTurnsOn() {
        val card = HighlightsCard(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        val binding = DataBindingUtil.getBinding<EvaluationSummaryBinding>(card.getChildAt(0))!!
        val item = HighlightsCardUiItem()
        card.setHighlightsCardData(item)
        binding.executePendingBindings()
        // The subtitle starts hidden while the item's flag is still off.
        assertEquals(View.GONE, binding.subtitleText.visibility)

        // Setting the observable field marks the binding as changed; the next
        // executePendingBindings shows the subtitle.
        item.utilizationIcon.set(true)
        binding.executePendingBindings()

        assertEquals(View.VISIBLE, binding.subtitleText.visibility)
    }
}
