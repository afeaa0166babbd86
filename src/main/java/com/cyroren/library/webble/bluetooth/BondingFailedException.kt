/*
 * Signals that bonding ended without the device becoming bonded.
 */
package com.cyroren.library.webble.bluetooth

import java.io.IOException

internal class BondingFailedException : IOException()
