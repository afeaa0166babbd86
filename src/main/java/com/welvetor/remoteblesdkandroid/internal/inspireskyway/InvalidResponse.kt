package com.welvetor.remoteblesdkandroid.internal.inspireskyway

/**
 * Stateless ISResponseDetails singleton, declared public unlike the surrounding internal types.
 */
object InvalidResponse : ISResponseDetails
