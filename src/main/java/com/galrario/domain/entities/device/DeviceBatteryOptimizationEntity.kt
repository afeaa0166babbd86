package com.galrario.domain.entities.device

import com.squareup.moshi.Json

/**
 * Data Class Entity de Optimizacion Batteria.
 *
 * name - nombre del dispositivo,
 * url - url para abrir los ajustes de bateria,
 * award - Premio,
 * androidVersion - versión de android en número
 * shouldShowBanner - Muestra el banner,
 */
data class DeviceBatteryOptimizationEntity(

  @Json(name = "name")
  val name: String?,

  @Json(name = "url")
  val url: String?,

  @Json(name = "award")
  val award: Int?,

  @Json(name = "androidVersion")
  val androidVersion: Int?,

  @Json(name = "shouldShowBanner")
  var shouldShowBanner: Boolean?,

)
