package app.di6

import app.di.switching.SleepSummaryCache
import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Index 0 gives a coroutine scope on Dispatchers.Default. Any other index gives a new
 * SleepSummaryCache. Each get() call creates a new object.
 */
public class ScopeProvidersFactory<T : Any>(
    @JvmField val module: T,
    @JvmField val caseIndex: Int,
) : Factory<Any> {

    override fun get(): Any =
        if (caseIndex == 0) {
            // With SupervisorJob, a failing child coroutine does not cancel its siblings or the
            // scope itself.
            Preconditions.checkNotNullFromProvides(CoroutineScope(SupervisorJob() + Dispatchers.Default))
        } else {
            Preconditions.checkNotNullFromProvides(SleepSummaryCache())
        }
}
