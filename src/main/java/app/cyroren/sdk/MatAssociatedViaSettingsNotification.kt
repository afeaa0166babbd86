/*
 * Settings-view association state exposing deviceId; deviceModelId is accepted but not kept.
 */
package app.cyroren.sdk

class MatAssociatedViaSettingsNotification(val deviceId: String, deviceModelId: String) : AbstractState()
