/*
 * Categories for log entries, each with a label used in formatted output.
 */
package com.welvetor.remoteblesdkandroid.internal.util

enum class LogCategory(val description: String) {
  SDK("RemoteBLE SDK"),
}
