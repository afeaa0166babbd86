package com.galrario.data.remote.services.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalDate

/**
 * DateAdapter esta clase ayuda al conversor global a entender como serializar y deserializar
 * LocalDate.
 */
internal class DateAdapter {

  /**
   * Como leer y convertir del JSON a un LocalDate de JAVA.
   * @param value string con el que se quiere construir la fecha
   * @return LocalDate con la fecha
   */

  @FromJson
  fun fromJson(value: String): LocalDate? {
    // An empty string maps to null instead of failing; any other text must be ISO yyyy-MM-dd, e.g.
    // "2020-01-31", or parse throws.
    return if (value.isNotEmpty()) LocalDate.parse(value) else null
  }

  /**
   * Como escribir un LocalDate de JAVA a un Json.
   * Moshi llama a este metodo automaticamente cuando quiere pasar
   * de un objeto en java a json.
   * @param localDate con el que se construira el string
   * @return string con la fecha
   */

  @ToJson
  fun toJson(localDate: LocalDate): String {
    return localDate.toString()
  }
}
