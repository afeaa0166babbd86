package com.galrario.data.remote.services.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

internal class CollectionsAdapter {
  /**
   * Adapter from Json to ArrayList
   * @param list List<Any> kind of list
   * @return ArrayList<Any> given list in ArrayList
   */
  @FromJson
  fun arrayListFromJson(list: List<Any>): ArrayList<Any> {
    // Copies into a new ArrayList so fields declared as ArrayList can be filled from a JSON array,
    // which Moshi reads as a List.
    return ArrayList<Any>(list)
  }

  @ToJson
  fun arrayListToJson(
    list: ArrayList<Any>,
  ): List<Any> = list
}
