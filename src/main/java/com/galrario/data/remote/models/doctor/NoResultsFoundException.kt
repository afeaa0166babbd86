/*
 * Exception with no message or fields; only its type tells it apart.
 */
package com.galrario.data.remote.models.doctor

class NoResultsFoundException : Exception()
