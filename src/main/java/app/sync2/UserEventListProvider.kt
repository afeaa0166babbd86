/*
 * Lists the ids of every user event held locally, read through the local source's DAO.
 */
package app.sync2

import app.inject.UserEventLocalSource

class UserEventListProvider(
    private val userEventRepository: UserEventLocalSource
) {
    fun listEvents(): List<String> {
        val events = userEventRepository.userEventDao.getAll()

        return events.map { it.userEventId }
    }
}
