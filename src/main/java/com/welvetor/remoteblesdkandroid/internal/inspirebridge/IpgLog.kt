/*
 * Singleton LogType whose value is fixed at 0x02.
 */
package com.welvetor.remoteblesdkandroid.internal.inspirebridge

internal object IpgLog : LogType {
    override
    val value: Int = 0x02
}
