/*
 * Adapts a lambda to a Play services success listener; every kind value passes the result through
 * unchanged.
 */
package app.ui

import com.google.android.gms.tasks.OnSuccessListener

class CallbackListener(
	val callback: (Any?) -> Unit,
	val kind: Int
) : OnSuccessListener<Any?> {
	override fun onSuccess(result: Any?) {
		when (kind) {
			0 -> callback(result)
			else -> callback(result)
		}
	}
}
