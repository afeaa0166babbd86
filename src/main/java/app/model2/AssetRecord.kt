/*
 * Immutable asset record holding an id, a uri, an optional local uri and value, and the encoding
 * and media type.
 */
package app.model2

public data class Asset constructor(
    val id: String,
    val uri: String,
    val localUri: String?,
    val value: String?,
    val encodingType: ContentEncoding,
    val mimeType: MediaType
)
