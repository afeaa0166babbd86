/*
 * Underlined text span whose tap calls onReset on the optional view model only when built with
 * clickable true; otherwise taps do nothing.
 */
package app.ui.binding

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.galrario.features.rallaRex.patient.BaseRallaRexViewModel

class ClickableLinkSpan(val clickable: Boolean, private val viewModel: BaseRallaRexViewModel?) :
    ClickableSpan() {

    override fun onClick(widget: View) {
        if (clickable)
            viewModel?.onReset()
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = true
    }
}
