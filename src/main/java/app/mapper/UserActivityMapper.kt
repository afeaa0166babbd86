/*
 * Creates a stored activity record from an activity request, adding fresh ids and the current
 * user's account id.
 */
package app.mapper

import base.Mapper
import app.model.ContentType
import app.model.UserActivityRecord
import app.inject.UserRepository
import com.github.michaelbull.result.get
import com.galrario.data.remote.models.user.UserActivityRequest
import java.time.ZonedDateTime
import java.util.UUID

class UserActivityMapper(private val userRepository: UserRepository) : Mapper<UserActivityRequest,UserActivityRecord>() {

    override fun map(from: UserActivityRequest): UserActivityRecord {
        // id and uuid are two independent random UUIDs, so mapping the same request twice gives
        // two distinct records.
        val id =  UUID.randomUUID().toString()
        val uuid = UUID.randomUUID().toString()
        val entityId = from.entityId
        // An entityType that matches no ContentType value falls back to Article.
        val type = ContentType.values().find { it.value == from.entityType } ?: ContentType.Article
        // activityDate must parse as a zoned date-time, or parsing throws. Converting to local
        // time keeps the wall-clock value and drops the offset.
        val dateTime = ZonedDateTime.parse(from.activityDate).toLocalDateTime()
        // get() yields null when the Result is an error, so userId can be null.
        val userId = userRepository.getUserOrFetch().get()?.accountId
        return UserActivityRecord(id,uuid,entityId,type,dateTime,userId)
    }
}
