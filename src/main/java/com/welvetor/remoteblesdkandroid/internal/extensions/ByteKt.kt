/*
 * Maps a signed Byte to 0..255, so -1 becomes 255.
 */
package com.welvetor.remoteblesdkandroid.internal.extensions

internal fun Byte.toUnsignedInt(): Int = if (this >= 0) this.toInt() else (this + 0x100)

internal fun Byte.toUnsignedLong(): Long = if (this >= 0) this.toLong() else (this + 0x100L)
