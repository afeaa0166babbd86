package com.galrario.data.remote.services.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalTime

/**
 * LocalTimeAdapter esta clase ayuda al conversor global a entender como serializar y deserializar
 * LocalTime.
 */
internal class LocalTimeAdapter {

  /**
   * Como leer y convertir del JSON a un LocalTime de JAVA.
   * @param value string con el que se quiere construir la hora
   * @return LocalTime con la hora
   */
  @FromJson
  fun fromJson(value: String): LocalTime {
    // Expects ISO text such as "07:30" or "07:30:15"; anything else throws during parsing.
    return LocalTime.parse(value)
  }

  /**
   * Como escribir un LocalTime de JAVA a un Json.
   * Moshi llama a este metodo automaticamente cuando quiere pasar
   * de un objeto en java a json.
   * @param localDate con el que se construira el string
   * @return string con la hora
   */

  @ToJson
  fun toJson(localDate: LocalTime): String {
    return localDate.toString()
  }
}
