/*
 * Keeps log-fetch progress across app restarts: the last fetched clinician, diagnostics and IPG
 * sequence numbers, and the Uris of the status data and sync stats CSV files, all in one private
 * SharedPreferences file. Each property reads or writes the file directly when it is accessed,
 * with no in-memory copy. Assigning null removes the key instead of storing a marker. The
 * preferences are opened when an instance is constructed, so ContextHolder must already hold a
 * Context at that point.
 */
package com.welvetor.remoteblesdkandroid.internal.tunnel.mock

import android.content.Context
import android.net.Uri
import androidx.core.content.edit
import com.welvetor.remoteblesdkandroid.internal.util.ContextHolder

private const val DEBUG_PREFS_FILE = "com.welvetor.remoteblesdkandroid.debugprefs"
private const val CLINICIAN_SEQ_NUM_KEY = "CLINICIAN_SEQ_NUM"
private const val DIAGNOSTICS_SEQ_NUM_KEY = "DIAGNOSTICS_SEQ_NUM"
private const val IPG_SEQ_NUM_KEY = "IPG_SEQ_NUM"
private const val STATUS_DATA_URI_KEY = "STATUS_DATA_URI"
private const val SYNC_STATS_URI_KEY = "SYNC_STATS_URI"
// Sentinel stored value meaning "no sequence number saved"
private const val INVALID_SEQ_NUM = Long.MIN_VALUE

internal class DebugSharedPreferences {
    /**
     * Reads back null when the key is absent, because getLong then returns the Long.MIN_VALUE
     * default; a stored Long.MIN_VALUE also reads back as null. The diagnostics and IPG properties
     * follow the same pattern with their own keys.
     */
    internal var lastFetchedClinicianSequenceNumber: Long?
        get() {
            val value = debugPreferences.getLong(CLINICIAN_SEQ_NUM_KEY, INVALID_SEQ_NUM)
            return if (value == INVALID_SEQ_NUM) null else value
        }
        set(value) {
            if (value == null) {
                debugPreferences.edit {
                    remove(CLINICIAN_SEQ_NUM_KEY)
                }
            } else {
                // The core-ktx edit block finishes with apply(), so the in-memory value changes at
                // once and the disk write happens asynchronously.
                debugPreferences.edit {
                    putLong(CLINICIAN_SEQ_NUM_KEY, value)
                }
            }
        }

    internal var lastFetchedDiagnosticsSequenceNumber: Long?
        get() {
            val value = debugPreferences.getLong(DIAGNOSTICS_SEQ_NUM_KEY, INVALID_SEQ_NUM)
            return if (value == INVALID_SEQ_NUM) null else value
        }
        set(value) {
            if (value == null) {
                debugPreferences.edit {
                    remove(DIAGNOSTICS_SEQ_NUM_KEY)
                }
            } else {
                debugPreferences.edit {
                    putLong(DIAGNOSTICS_SEQ_NUM_KEY, value)
                }
            }
        }

    internal var lastFetchedIpgSequenceNumber: Long?
        get() {
            val value = debugPreferences.getLong(IPG_SEQ_NUM_KEY, INVALID_SEQ_NUM)
            return if (value == INVALID_SEQ_NUM) null else value
        }
        set(value) {
            if (value == null) {
                debugPreferences.edit {
                    remove(IPG_SEQ_NUM_KEY)
                }
            } else {
                debugPreferences.edit {
                    putLong(IPG_SEQ_NUM_KEY, value)
                }
            }
        }

    internal var statusDataFileUri: Uri?
        get() {
            val value = debugPreferences.getString(STATUS_DATA_URI_KEY, null)
            // The Uri round-trips through its string form: the setter stores toString() and this
            // getter rebuilds it with Uri.parse.
            return if (null != value) {
                Uri.parse(value)
            } else null
        }
        set(value) {
            if (value == null) {
                debugPreferences.edit {
                    remove(STATUS_DATA_URI_KEY)
                }
            } else {
                debugPreferences.edit {
                    putString(STATUS_DATA_URI_KEY, value.toString())
                }
            }
        }

    internal var syncStatsFileUri: Uri?
        get() {
            val value = debugPreferences.getString(SYNC_STATS_URI_KEY, null)
            return if (null != value) {
                Uri.parse(value)
            } else null
        }
        set(value) {
            if (value == null) {
                debugPreferences.edit {
                    remove(SYNC_STATS_URI_KEY)
                }
            } else {
                debugPreferences.edit {
                    putString(SYNC_STATS_URI_KEY, value.toString())
                }
            }
        }

    /**
     * Declared after the properties but read only inside their accessors, so it is set before any
     * accessor can run.
     */
    private val debugPreferences =
        ContextHolder.get().getSharedPreferences(DEBUG_PREFS_FILE, Context.MODE_PRIVATE)
}
