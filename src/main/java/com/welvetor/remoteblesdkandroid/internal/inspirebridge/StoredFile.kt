/*
 * Holds a stored file as a bridge response detail, keeping a declared length next to the raw
 * bytes.
 */
package com.welvetor.remoteblesdkandroid.internal.inspirebridge

data class StoredFile(
    val fileLength: Int,
    val fileData: ByteArray,
) : IBResponseDetails() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as StoredFile

        if (fileLength != other.fileLength) return false
        // Compares array contents, since a data class would compare ByteArray references, and both
        // this and the length must match.
        if (!fileData.contentEquals(other.fileData)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = fileLength
        result = 31 * result + fileData.contentHashCode()
        return result
    }
}
