/*
 * Message kind flag, stored in bit 7 of the header's second byte.
 */
package com.welvetor.remoteblesdkandroid.internal.inspirebridge

enum class IBMessageType(val bitValue: Int) {
    RESPONSE(0x00),
    MESSAGE(0x01);
}
