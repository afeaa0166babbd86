/*
 * Error for a doctor already favorited; it hands both messages to GenericException.
 */
package com.galrario.data.remote.models.doctor

class DoctorAlreadyFavorited(
  userMessage: String,
  error: String
) : GenericException(userMessage, error)
