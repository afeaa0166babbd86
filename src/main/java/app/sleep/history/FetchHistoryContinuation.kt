@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.sleep.history

import com.galrario.features.sleep.history.SleepHistoryViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FetchHistoryContinuation(
    public val viewModel: SleepHistoryViewModel,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {
    /**
     * High bit set on resume tells loadSleepData it is being re-entered rather than called fresh.
     */
    var label: Int = 0
    var caller: SleepHistoryViewModel? = null
    var result: Any? = null
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Marks the continuation as resumed before handing control back to loadSleepData with this
        // continuation.
        this.label = this.label or Int.MIN_VALUE
        return viewModel.loadSleepData(null, this)
    }
}
