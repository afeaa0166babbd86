package version

/**
 * Equal ordering does not imply equality: [1, 2] and [1, 2, 0] compare as 0, yet the data class
 * equals and hashCode still tell them apart.
 */
data class Version(val values: List<Int>): Comparable<Version> {

    // Pads the shorter list with zeros, then compares element by element
    fun compareVersion(other: Version): Int {
        var a1 = values
        var a2 = other.values

        if (a1.size < a2.size) {
            val l = a1.toMutableList()

            repeat(a2.size - a1.size) {
                l.add(0)
            }

            a1 = l
        }

        if (a2.size < a1.size) {
            val l = a2.toMutableList()

            repeat(a1.size - a2.size) {
                l.add(0)
            }

            a2 = l
        }


        // Returns the sign of the first differing element, so [1, 10] sorts after [1, 9]; with no
        // difference, or two empty lists, the result is 0.
        return a1.mapIndexed { index, value ->
            value.compareTo(a2[index])
        }.firstOrNull {
            it != 0
        } ?: 0
    }

    override fun compareTo(other: Version): Int {
        return compareVersion(other)
    }

}
