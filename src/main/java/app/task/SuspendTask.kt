package app.task

/**
 * A remote call run as a suspending task: invoked with its request, it returns the call's result.
 */
abstract class SuspendTask<in P, out R> {
    abstract suspend operator fun invoke(request: P): R
}
