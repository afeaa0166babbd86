package app.ui

import java.util.concurrent.Executor
import java.util.concurrent.Executors

class AppExecutors(
	val diskIO: Executor = Executors.newSingleThreadExecutor(),
	val networkIO: Executor = Executors.newFixedThreadPool(/* CPU Cores: */
		Runtime.getRuntime().availableProcessors()
	),
	val mainThread: Executor = MainThreadExecutor()
) {
	/** The pool that callers hand general background work to. */
	val background: Executor get() = networkIO
}
