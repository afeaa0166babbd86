/*
 * Singleton response detail that carries no data and marks a case by its type alone.
 */
package com.welvetor.remoteblesdkandroid.internal.inspirebridge

internal object Invalid : IBResponseDetails()
