package com.welvetor.remoteblesdkandroid.internal.util

/**
 * Logging interface where callers may omit the category, which defaults to SDK.
 */
interface ProductionLogger {
  fun log(message: String, category: LogCategory = LogCategory.SDK)
}
