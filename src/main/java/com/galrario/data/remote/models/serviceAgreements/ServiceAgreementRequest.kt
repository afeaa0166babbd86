/*
 * Carries a nullable country and a guest-user flag for a service agreement request.
 */
package com.galrario.data.remote.models.serviceAgreements

data class ServiceAgreementRequest(val country: String?,
                                   val isGuestUser: Boolean)
