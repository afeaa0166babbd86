/*
 * Exception with no message or cause, raised for an unexpected IV size.
 */
package com.welvetor.remoteblesdkandroid.internal.inspireskyway

internal class UnexpectedIVSizeException : Exception()
