/*
 * Turns the callback-based launch helpers into suspend functions and also exposes plain callback
 * forms. Each suspend variant starts the request, then suspends on a semaphore that begins with no
 * free permit. The callback stores the result and releases the permit, which lets acquire()
 * return. If no result arrives within the timeout, withTimeout throws instead of returning.
 */
package com.cyroren.library.webble.helper

import android.content.Context
import android.content.Intent
import android.os.Bundle
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.sync.Semaphore

/**
 * 15 * 60 * 1000 = 900,000 ms, which is 15 minutes for the user to answer.
 */
private const val TIMEOUT_USER_REQUEST_MS = 15 * 60 * 1000L

suspend fun Context.requestPermissions(
    permissions: Array<String>
): Map<String, Int>? {
    // No permit is free at first, so acquire() suspends until the callback releases it
    val semaphore = Semaphore(permits = 1, acquiredPermits = 1)
    // The callback writes this captured variable, and it is read only after acquire() returns.
    var permissionsResults: Map<String, Int>? = null
    PermissionResultHandler(this).requestPermissions(permissions) {
        permissionsResults = it
        semaphore.release()
    }
    // On expiry this throws TimeoutCancellationException and cancels the wait, so a timeout never
    // surfaces as a null result.
    withTimeout(TIMEOUT_USER_REQUEST_MS) {
        semaphore.acquire()
    }
    return permissionsResults
}

fun Context.requestPermissionsAsync(
    permissions: Array<String>,
    callback: (Map<String, Int>) -> Unit
) {
    PermissionResultHandler(this).requestPermissions(permissions, callback)
}

suspend fun Context.startActivityForResult(
    intent: Intent
): Pair<Int, Bundle?>? {
    // No permit is free at first, so acquire() suspends until the callback releases it
    val semaphore = Semaphore(permits = 1, acquiredPermits = 1)
    var resultCode: Int? = null
    var data: Bundle? = null
    ActivityResultHandler(this).startActivityForResult(intent) { code, bundle ->
        resultCode = code
        data = bundle
        semaphore.release()
    }
    withTimeout(TIMEOUT_USER_REQUEST_MS) {
        semaphore.acquire()
    }
    // The callback sets resultCode before releasing, so the pair is built from whatever code and
    // optional extras it delivered.
    return resultCode?.let { it to data }
}

fun Context.startActivityForResultAsync(
    intent: Intent,
    callback: (Int, Bundle?) -> Unit
) {
    ActivityResultHandler(this).startActivityForResult(intent, callback)
}
