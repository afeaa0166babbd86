package com.welvetor.remoteblesdkandroid.internal.inspireskyway

/**
 * Stateless ISDataUploadStatus singleton, so every reference shares one instance.
 */
internal object NoDataUploadPerformed : ISDataUploadStatus
