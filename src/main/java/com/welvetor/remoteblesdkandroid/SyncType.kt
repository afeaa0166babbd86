package com.welvetor.remoteblesdkandroid

/**
 * This records what started a sync and is passed to every sync callback.
 */
public enum class SyncType {
    /**
     * The sync was initiated opportunistically.
     */
    OPPORTUNISTIC,

    /**
     * The sync was initiated manually.
     */
    MANUAL,

    /**
     * The sync was initiated with an unknown cause.
     */
    UNKNOWN;
}
