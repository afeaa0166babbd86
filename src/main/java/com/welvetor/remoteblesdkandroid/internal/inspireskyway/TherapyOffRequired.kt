/*
 * Upload status with no payload, shared as a single instance.
 */
package com.welvetor.remoteblesdkandroid.internal.inspireskyway

internal object TherapyOffRequired : ISDataUploadStatus
