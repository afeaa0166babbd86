package app.ble

data class BleConnectionStatusChanged(val status: PairingEvent) : RemoteEvent()
