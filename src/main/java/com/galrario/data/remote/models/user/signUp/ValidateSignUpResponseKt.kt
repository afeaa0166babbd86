package com.galrario.data.remote.models.user.signUp

import com.squareup.moshi.JsonClass

/**
 * Respuesta de verificación de registro.
 *
 * Atributos:
 * - id: Identificador del usuario creado
 * - userMessage: Descripción del error para el usuario, en caso de tenerlo.
 * - error: Desripción del error técnico, en caso de tener alguno.
 */
@JsonClass(generateAdapter = true)
data class ValidateSignUpResponse(
    val id: String?,
    val userMessage: String?,
    val error: String?,
    val mfaToken: String?,
)
