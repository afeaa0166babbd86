/*
 * Singleton no-argument function that returns false every time it is invoked.
 */
package r3

import kotlin.jvm.internal.Lambda

internal object AlwaysFalseLambda : Lambda<Boolean>(0), () -> Boolean {
    override fun invoke(): Boolean = false
}
