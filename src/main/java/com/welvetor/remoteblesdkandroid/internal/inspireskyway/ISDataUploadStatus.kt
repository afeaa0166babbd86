/*
 * Sealed upload status type; implementers must share this package and module.
 */
package com.welvetor.remoteblesdkandroid.internal.inspireskyway

sealed interface ISDataUploadStatus
