/*
 * Keyword repository holding the keyword local source as a public property.
 */
package app.keyword

class KeywordRepository(
    val keywordLocalSource: KeywordLocalSource
)
