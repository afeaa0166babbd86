package com.welvetor.remoteblesdkandroid

/**
 * Describes the bluetooth status
 */
enum class BluetoothStatus { 

    /**
     * The device supports Bluetooth Low Energy (BLE), but it is currently
     * disabled. This can be reverted by the user in the System Settings
     */
    OFF,

    /**
     * The device supports Bluetooth Low Energy (BLE) and its currently enabled
     * for use.
     */
    ON,

    /**
     * The device does not support Bluetooth Low Energy (BLE). 
     * It necessary to BLE to be present to communicate with Inspire
     * devices.
     */
    UNSUPPORTED
}
