@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.sleep.history

import com.galrario.features.sleep.history.SleepHistoryViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import java.time.LocalDate

internal class FetchHistoryContinuation(
    public val viewModel: SleepHistoryViewModel,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {
    /**
     * High bit set on resume tells loadSleepData it is being re-entered rather than called fresh.
     */
    var label: Int = 0
    var caller: SleepHistoryViewModel? = null
    var result: Any? = null
    @Suppress("UNCHECKED_CAST")
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Marks the continuation as resumed before handing control back to loadSleepData with this
        // continuation. The date is the selected one, today when none is selected yet, as in
        // refreshData.
        this.label = this.label or Int.MIN_VALUE
        val load = SleepHistoryViewModel::loadSleepData as (SleepHistoryViewModel, LocalDate, Continuation<Unit>) -> Any?
        return load(viewModel, viewModel.uiItem.selectedDate.get() ?: LocalDate.now(), this as Continuation<Unit>)
    }
}
