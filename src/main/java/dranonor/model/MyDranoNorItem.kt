/*
 * Holds sections and a search flag; extraSections is excluded from equality and copy.
 */
package dranonor.model

data class MyDranoNorItem(
    val id: Int,
    val sections: List<Any>,
    val isSearchResult: Boolean
) {
    var extraSections: List<Any> = emptyList()
}
