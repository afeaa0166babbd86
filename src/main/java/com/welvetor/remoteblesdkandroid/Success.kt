package com.welvetor.remoteblesdkandroid

/**
 * Data-free success status; being an object, it has exactly one instance.
 */
public object Success : OperationStatus
