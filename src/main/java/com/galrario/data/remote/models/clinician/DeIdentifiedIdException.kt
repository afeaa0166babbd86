/*
 * An unchecked marker exception with no message, cause or fields of its own.
 */
package com.galrario.data.remote.models.clinician

class DeIdentifiedIdException : RuntimeException()
