package app.sync2

/**
 * The screen NetworkStatusReceiver reports to: connectivity broadcasts are handled only while one
 * is set.
 */
interface ReceiverState
