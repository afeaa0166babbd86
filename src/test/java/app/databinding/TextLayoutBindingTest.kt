package app.databinding

import android.os.Looper
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
}
