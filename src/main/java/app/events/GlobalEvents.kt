package app.events

import app.sync2.FlagState

// App-wide events with no emitter of their own among the FlagState kinds the workers emit.

object TokenExpired : FlagState(true)

object LocationServicesRequired : FlagState(true)

object ServerUnavailable : FlagState(true)

object RemoteBatteryLow : FlagState(true)

object Maintenance : FlagState(true)

object RemoteUpdated : FlagState(true)
