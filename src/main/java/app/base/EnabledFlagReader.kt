/*
 * Supplies a flag reader that ignores the passed state and returns `enabled` when called.
 */
package app.base

import app.sync2.FlagState
import com.galrario.features.base.BaseViewModel

val BaseViewModel.EnabledFlagReader: suspend (FlagState) -> Boolean
    get() = {
        enabled
    }
