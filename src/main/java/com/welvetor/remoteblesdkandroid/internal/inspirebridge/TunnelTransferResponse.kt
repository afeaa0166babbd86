package com.welvetor.remoteblesdkandroid.internal.inspirebridge

/**
 * This data class does not decrypt `innerPayload`.
 * Call [toSymmetricMessage] to turn this wrapper into an [IBMessage].
 */
data class TunnelTransferResponse(
    val innerPayload: ByteArray,
) : IBResponseDetails() {
    /**
     * Wraps the still-encrypted payload in a new tunnel-transfer message; nothing is decrypted
     * here.
     */
    fun toSymmetricMessage(): IBMessage =
        MessageCreator.getInstance().tunnelTransfer(innerPayload = innerPayload)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TunnelTransferResponse

        // Content comparison keeps two responses with the same bytes equal, unlike the default
        // reference check on arrays.
        if (!innerPayload.contentEquals(other.innerPayload)) return false

        return true
    }

    override fun hashCode(): Int {
        return innerPayload.contentHashCode()
    }
}
