package app.base

import com.galrario.domain.functionality.events.GlobalEvent
import com.galrario.features.base.BaseViewModel

/**
 * The event argument is ignored; the view model's current enabled flag is read on each call.
 */
val BaseViewModel.EnabledFlagReader: suspend (GlobalEvent) -> Boolean
    get() = {
        enabled
    }
