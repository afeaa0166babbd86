/*
 * Carries no message or cause, so callers can only tell it apart by its type.
 */
package com.galrario.data.remote.models.sleep

class FailedToFetchCyrorenException() : Exception() {
}
