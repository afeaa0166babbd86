/*
 * Disassociated-mat state exposing deviceId; deviceModelId is accepted but not kept.
 */
package app.cyroren.sdk

class MatDisassociatedNotification(val deviceId: String, deviceModelId: String) : AbstractState()
