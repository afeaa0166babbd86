/*
 * Handles a tooltip dialog click by the action code fixed at construction: 0 only dismisses, and
 * every other code first calls one tooltipListener callback and then dismisses, so the dialog
 * closes even when the listener is null.
 */
package app.upload

import android.view.View
import com.lanletix.tooltipdialog.TooltipDialog

class TooltipClickListener(
    val dialog: TooltipDialog,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> dialog.dismiss()
            // 1, 2 and the rest are the dialog's negative, positive and content click handlers.
            1 -> { dialog.tooltipListener?.onNegativeButtonClicked(); dialog.dismiss() }
            else -> {
                if (action == 2) {
                    dialog.tooltipListener?.onPositiveButtonClicked()
                    dialog.dismiss()
                } else {
                    dialog.tooltipListener?.onTooltipDismiss(true)
                    dialog.dismiss()
                }
            }
        }
    }
}
