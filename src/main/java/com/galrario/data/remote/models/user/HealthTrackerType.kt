/*
 * Tracker kinds, each with an explicit integer code, so reordering the constants leaves the codes
 * unchanged.
 */
package com.galrario.data.remote.models.user

import app.json.enums.IntValue

enum class HealthTrackerType(override val value: Int) : IntValue {
  None(0),
  InspireRemote2580(1),
  CyrorenMat(2),
  Both(3),
}
