package app.device

import app.io.serial.SerializableContract

/**
 * A sleep mat as the devices screen lists it; status is null until the mat's status is known.
 */
data class MatDevice(val status: SerializableContract?)
