package app.error.types

import app.error.ErrorType

/** A request failed on the network. */
object NetworkError : ErrorType()

/** The device is offline. */
object OfflineError : ErrorType()

/** No connection: the message to show and whether retry/cancel buttons are offered. */
class ConnectionError(val messageId: Int, val showCustomButton: Boolean) : ErrorType()
