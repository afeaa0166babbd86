package app.ble

/**
 * Constants of enums compiled to plain ints (1 to n); the switch maps size their tables by them.
 */
object ArrayAllocator {
    @JvmStatic
    fun allocate(count: Int): IntArray = IntArray(count) { it + 1 }

    @JvmStatic
    fun createArray(count: Int): IntArray = allocate(count)

    /**
     * The two-bit code a button status constant (1 to 4) is advertised with: 1 to 3 are sent as
     * themselves and 4, undefined, as 0.
     */
    @JvmStatic
    fun codeOf(status: Int): Int = status and 0x03
}
