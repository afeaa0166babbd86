/*
 * Returns to the caller with RESULT_OK and then finishes. The given code is written into the
 * activity's own launch intent under data_association_result_code, and that same intent is sent
 * back.
 */
package app.navigation

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity

class SetResultCodeNavigation(
    private val resultCode: Int,
) : FragmentAttacher() {
    override fun attachTo(fragmentActivity: FragmentActivity) {
        fragmentActivity.getIntent().putExtra("data_association_result_code", resultCode)
        val intent: Intent? = fragmentActivity.getIntent()
        // The outcome itself travels in the extra.
        fragmentActivity.setResult(Activity.RESULT_OK, intent)
        fragmentActivity.finish()
    }
}
