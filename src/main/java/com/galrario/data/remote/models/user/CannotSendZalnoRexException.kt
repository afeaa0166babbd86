/*
 * Exception with no message or cause, so callers can tell it apart only by its type.
 */
package com.galrario.data.remote.models.user

class CannotSendZalnoRexException : Exception()
