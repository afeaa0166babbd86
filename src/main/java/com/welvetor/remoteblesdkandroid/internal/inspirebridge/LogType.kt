/*
 * Gives a log kind an integer value; queryLogSummary and clearLog accept it.
 */
package com.welvetor.remoteblesdkandroid.internal.inspirebridge

interface LogType {
    val value: Int
}
