/*
 * Routes a dialog click by actionCode: 2, 4, 7 and 8 call onCancel, 5 and 6 also cancel the dialog
 * after onButtonClick, and other codes only forward the click.
 */
package app.ui

import android.content.DialogInterface

class DialogButtonListener(val target: DialogEventListener, val actionCode: Int) : DialogInterface.OnClickListener {
	override fun onClick(di: DialogInterface, buttonIndex: Int) {
		when (actionCode) {
			0 -> target.onButtonClick(di, buttonIndex)
			1 -> target.onButtonClick(di, buttonIndex)
			2 -> target.onCancel(di)
			3 -> target.onButtonClick(di, buttonIndex)
			4 -> target.onCancel(di)
			5 -> {
				target.onButtonClick(di, buttonIndex)
				di.cancel()
			}
			6 -> {
				target.onButtonClick(di, buttonIndex)
				di.cancel()
			}
			7 -> target.onCancel(di)
			8 -> target.onCancel(di)
			else -> target.onButtonClick(di, buttonIndex)
		}
	}
}
