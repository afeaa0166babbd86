/*
 * Reports whether the button sequence was pressed, as response details.
 */
package com.welvetor.remoteblesdkandroid.internal.inspirebridge

internal data class QueryButtonSequenceResponse(
    val wasButtonSequencePressed: Boolean
) : IBResponseDetails()
