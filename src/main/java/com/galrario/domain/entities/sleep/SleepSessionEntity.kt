package com.galrario.domain.entities.sleep

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import app.amplitude.AmplitudeEntity
import app.amplitude.SleepSurveyEntity
import app.amplitude.SleepTherapyEntity

/**
 * Session de suoeño.
 *
 * displayDate - Fecha que aparecera a que corresponde.
 * timeSlept - Tiempo dormido.
 * goalAccomplishment - Porcentaje completado de la meta.
 * sleepGoal - La meta del tiempo de sleep.
 * initialAmplitude - Amplitud inicial al momento de comenzar la sesion
 * finalAmplitude - Amplitud final al momento de terminar de usar el VSD.
 * startDelay - Tiempo que dura el VDS iniciando.
 * pauseTimer - Total de tiempo que ha durado en pausa.
 * therapy - Information acerca de los recorridos que se hicieron en la translucida.
 * pauses - Las pausas que se hicieron.
 * survey - Demora dormido.
 */
@JsonClass(generateAdapter = true)
data class SleepSessionEntity(
  @Json(name = "displayDate") val displayDate: LocalDate,
  @Json(name = "timeSlept") val timeSlept: LocalTime,
  @Json(name = "goalAccomplishment") val goalAccomplishment: Float,
  @Json(name = "sleepGoal") val sleepGoal: LocalTime,
  @Json(name = "initialAmplitude") val initialAmplitude: AmplitudeEntity,
  @Json(name = "finalAmplitude") val finalAmplitude: AmplitudeEntity?,
  @Json(name = "startDelay") val startDelay: LocalTime,
  @Json(name = "pauseTimer") val pauseTimer: LocalTime,
  @Json(name = "therapy") val therapy: List<SleepTherapyEntity>,
  @Json(name = "pauses") val pauses: List<LocalDateTime>,
  @Json(name = "survey") val survey: SleepSurveyEntity?,
)
