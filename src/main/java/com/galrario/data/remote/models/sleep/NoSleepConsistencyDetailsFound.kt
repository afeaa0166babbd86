/*
 * Exception without a message, for when no sleep consistency details are found.
 */
package com.galrario.data.remote.models.sleep

class NoSleepConsistencyDetailsFound : Exception()
