/*
 * Converts a remote ArticleResponse into an ArticleRecord, keeping a missing icon asset as a null
 * icon.
 */
package app.constants

import base.Mapper
import article2.ArticleRecord
import com.galrario.data.remote.models.article.ArticleResponse

class ArticleResponseMapper : Mapper<ArticleResponse, ArticleRecord>() {

    /**
     * A null id, iconType, createdDate or priority throws NullPointerException, while a missing
     * title, sectionId or summary becomes an empty string.
     */
    override fun map(value: ArticleResponse)=
        ArticleRecord(
            id = value.id!!,
            title = value.title?: "",
            sectionId = value.sectionId?: "",
            summary = value.summary ?: "",
            iconType = value.iconType!!,
            icon = value.iconAsset?.id,
            dateTime = value.createdDate!!,
            priority = value.priority!!,
            )


}
