/*
 * Holds a version as a list of integer parts and orders versions by comparing those parts in turn.
 * Missing trailing parts count as zero, so compareTo returns 0 for [1, 2] and [1, 2, 0].
 */
package version

data class Version(val values: List<Int>): Comparable<Version> {

    // Pads the shorter list with zeros, then compares element by element
    fun compareVersion(other: Version): Int {
        var ownValues = values
        var otherValues = other.values

        if (ownValues.size < otherValues.size) {
            val padded = ownValues.toMutableList()

            repeat(otherValues.size - ownValues.size) {
                padded.add(0)
            }

            ownValues = padded
        }

        if (otherValues.size < ownValues.size) {
            val padded = otherValues.toMutableList()

            repeat(ownValues.size - otherValues.size) {
                padded.add(0)
            }

            otherValues = padded
        }


        // The first nonzero part comparison decides; for example, [1, 2, 3] against [1, 10] is
        // negative at the second part.
        return ownValues.mapIndexed { index, value ->
            value.compareTo(otherValues[index])
        }.firstOrNull {
            it != 0
        } ?: 0
    }

    override fun compareTo(other: Version): Int {
        return compareVersion(other)
    }

}
