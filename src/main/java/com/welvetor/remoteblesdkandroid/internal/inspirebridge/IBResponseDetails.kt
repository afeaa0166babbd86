/*
 * Sealed base for the payload details that IBResponseParser returns per message code.
 */
package com.welvetor.remoteblesdkandroid.internal.inspirebridge

sealed class IBResponseDetails
