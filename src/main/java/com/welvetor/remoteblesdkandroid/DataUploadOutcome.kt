package com.welvetor.remoteblesdkandroid

/**
 * Represents the outcome of the upload operation. However, the
 * operation may have been successful in cases that are not abnormal,
 * for instance the IPG is associated to another user.
 */
sealed interface DataUploadOutcome: OperationStatus
