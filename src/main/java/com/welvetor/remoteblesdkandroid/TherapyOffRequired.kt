package com.welvetor.remoteblesdkandroid

/**
 * Indicates that data upload cannot proceed because therapy must be turned off first.
 */
public object TherapyOffRequired: DataUploadOutcome
