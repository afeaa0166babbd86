/*
 * Exception that carries no message or fields; only its type means anything.
 */
package com.galrario.data.remote.models.doctor

class InitialScreenException : Exception()
