/*
 * Holds a confirmation hash and its signature as response details, and compares instances by array
 * content.
 */
package com.welvetor.remoteblesdkandroid.internal.inspirebridge

internal data class QueryConfirmationHashResponse(
    val confirmationHash: ByteArray,
    val signature: ByteArray
) : IBResponseDetails() {
    /**
     * Compares both arrays by content, because ByteArray equality is otherwise by reference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as QueryConfirmationHashResponse
        if (!confirmationHash.contentEquals(other.confirmationHash)) return false
        if (!signature.contentEquals(other.signature)) return false
        return true
    }

    /**
     * Folds both content hashes with factor 31, so instances that equals finds equal also hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = confirmationHash.contentHashCode()
        result = 31 * result + signature.contentHashCode()
        return result
    }
}
