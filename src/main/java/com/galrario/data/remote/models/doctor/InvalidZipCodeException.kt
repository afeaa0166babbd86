/*
 * Exception with no message or fields; callers can only tell it apart by its type.
 */
package com.galrario.data.remote.models.doctor

class InvalidZipCodeException : Exception()
