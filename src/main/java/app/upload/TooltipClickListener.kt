package app.upload

import android.view.View
import com.lanletix.tooltipdialog.TooltipDialog

class TooltipClickListener(
    val dialog: TooltipDialog,
    val action: Int
) : View.OnClickListener {
    /**
     * Action 0 dismisses the dialog; 1 and 2 map to their own calls, and any other value falls
     * through to the last branch.
     */
    override fun onClick(view: View?) {
        when (action) {
            0 -> dialog.dismiss()
            1 -> TooltipDialog.c(dialog, view)
            else -> {
                if (action == 2) {
                    TooltipDialog.b(dialog, view)
                } else {
                    TooltipDialog.a(dialog, view)
                }
            }
        }
    }
}
