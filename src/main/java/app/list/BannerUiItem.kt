package app.list

import java.time.LocalDateTime

/**
 * One banner entry in the list, keyed by id and carrying its timestamp.
 */
data class BannerUiItem(
    val id: String,
    val title: String,
    val description: String,
    val localDateTime: LocalDateTime
)
