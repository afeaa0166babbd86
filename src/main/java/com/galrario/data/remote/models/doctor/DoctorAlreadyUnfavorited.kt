/*
 * Carries no message or cause; only its type identifies the case.
 */
package com.galrario.data.remote.models.doctor

class DoctorAlreadyUnfavorited : Exception()
