package com.galrario.data.remote.services.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * DateTimeAdapter esta clase ayuda al conversor global a entender como serializar y deserializar
 * DateTime.
 */
internal class DateTimeAdapter {

  /**
   * Como leer y convertir del JSON a un LocalDateTime de JAVA.
   * @param value string con el que se quiere construir la fecha
   * @return LocalDateTime con la fecha
   */

  @FromJson
  fun fromJson(value: String): LocalDateTime {
    // Input must carry an offset or zone, e.g. "2020-01-31T10:00:00Z"; the offset is dropped, not
    // converted, so "10:00+02:00" reads as 10:00.
    return ZonedDateTime.parse(value).toLocalDateTime()
  }

  /**
   * Como escribir un LocalDateTime de JAVA a un Json.
   * Moshi llama a este metodo automaticamente cuando quiere pasar
   * de un objeto en java a json.
   * @param localDateTime con el que se construira el string
   * @return string con la fecha
   */

  @ToJson
  fun toJson(localDateTime: LocalDateTime): String {
    // Always writes the time as UTC, e.g. 10:00 becomes "2020-01-31T10:00Z", so a value read with
    // another offset is not written back the same.
    return ZonedDateTime.of(localDateTime, ZoneId.of("Z")).toString()
  }
}
