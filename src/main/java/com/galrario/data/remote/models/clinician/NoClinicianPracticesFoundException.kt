/*
 * Extends Exception rather than RuntimeException, so Java callers must declare or catch it.
 */
package com.galrario.data.remote.models.clinician

class NoClinicianPracticesFoundException : Exception()
