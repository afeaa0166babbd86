/*
 * An unchecked exception that carries no message, cause or extra state.
 */
package com.galrario.data.remote.models.clinician

class EmailInUseException : RuntimeException()
