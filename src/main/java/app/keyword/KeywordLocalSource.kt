/*
 * Gives keyword storage access through a public keyword DAO property.
 */
package app.keyword

import app.db.KeywordDao

class KeywordLocalSource(
    val keywordDao: KeywordDao
)
