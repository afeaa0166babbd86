package app.ble

/**
 * Constants of enums compiled to plain ints (1 to n); the switch maps size their tables by them.
 */
object ArrayAllocator {
    @JvmStatic
    fun allocate(count: Int): IntArray = IntArray(count) { it + 1 }

    @JvmStatic
    fun createArray(count: Int): IntArray = allocate(count)
}
