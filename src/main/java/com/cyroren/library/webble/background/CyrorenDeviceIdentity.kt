/*
 * Holds a device's id and advertising key as plain strings.
 */
package com.cyroren.library.webble.background

class CyrorenDeviceIdentity(val id: String, val advertisingKey: String)
