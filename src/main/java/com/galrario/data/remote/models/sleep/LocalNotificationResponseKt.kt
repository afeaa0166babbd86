/*
 * Extensions that test a notification's dates against today and build the request that schedules
 * it.
 */
package com.galrario.data.remote.models.sleep

import java.time.LocalDate

fun LocalNotificationResponse.hasAlreadyBeenPatched(): Boolean {
    return startDate != null && endDate != null
}

fun LocalNotificationResponse.isInRange(): Boolean {
    val currentDate = LocalDate.now()

    val from = startDate?.toLocalDate() ?: currentDate
    // With no dates, the window runs from today to fourteen days later, both days included.
    val to = endDate?.toLocalDate() ?: from.plusDays(14)

    val range = from..to

    return range.contains(currentDate)
}

fun LocalNotificationResponse.mapToScheduleRequest() = PatchLocalNotificationRequest(
        isEnabled = isEnabled,
        isScheduled = true
)
