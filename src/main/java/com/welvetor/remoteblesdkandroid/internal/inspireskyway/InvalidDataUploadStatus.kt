/*
 * Stateless ISDataUploadStatus singleton, so every reference shares one instance.
 */
package com.welvetor.remoteblesdkandroid.internal.inspireskyway

internal object InvalidDataUploadStatus : ISDataUploadStatus
