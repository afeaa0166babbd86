package com.welvetor.remoteblesdkandroid

/**
 * Expresses the connection status of the remote
 */
public enum class ConnectionStatus {
    /**
     * States go from unpaired through pairing to paired, and the paired states show how far the
     * link has got.
     */
    NOT_PAIRED,
    PAIRING,
    PAIRED_DISCONNECTED,
    PAIRED_CONNECTING,
    PAIRED_CONNECTED,
    PAIRED_READY
}
