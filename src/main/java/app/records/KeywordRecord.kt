/*
 * Links a word to a container; id defaults to a fresh random UUID.
 */
package app.records

import java.util.UUID

data class KeywordRecord(
    val containerId: String,
    val word: String,
    val id: String = UUID.randomUUID().toString()
)
