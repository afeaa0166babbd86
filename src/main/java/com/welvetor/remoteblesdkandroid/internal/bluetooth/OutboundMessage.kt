package com.welvetor.remoteblesdkandroid.internal.bluetooth

import com.welvetor.remoteblesdkandroid.internal.inspirebridge.IBMessage
import com.welvetor.remoteblesdkandroid.internal.security.EncryptionMode

/**
 * A message waiting in a remote's outgoing queue, with the encryption it is to be sent under.
 */
internal class OutboundMessage(val wrapped: IBMessage, val encryptionMode: EncryptionMode)
