/*
 * Reads and writes ArticleResponse as a JSON object with twelve keys. The constructor gets one
 * adapter per value type from the given Moshi, including parameterized List adapters, and every
 * fromJson and toJson call reuses them. fromJson fills local variables as keys arrive in any order
 * and builds the object after the closing brace. toJson writes the keys in a fixed order.
 */
package com.galrario.data.remote.models.article

import app.model2.IconType
import com.galrario.data.remote.models.asset.AssetResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.time.LocalDateTime

class ArticleResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ArticleResponse>() {

    /**
     * A name's position in this list is the index selectName returns, so the branches in fromJson
     * depend on this exact order: icon is index 5 and feeds iconAsset, and keyWords is index 11
     * and feeds keywords. Inserting a name without renumbering the branches would send values to
     * the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "title", "sectionId", "summary",
        "iconType", "icon", "createdDate", "priority",
        "articleContent", "references", "orderedReferences", "keyWords"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "id"
    )
    private val nullableIconTypeAdapter: JsonAdapter<IconType?> = moshi.adapter(
        IconType::class.java, emptySet(), "iconType"
    )
    private val nullableAssetResponseAdapter: JsonAdapter<AssetResponse?> = moshi.adapter(
        AssetResponse::class.java, emptySet(), "iconAsset"
    )
    /**
     * This LocalDateTime adapter comes from whatever the given Moshi instance has registered, so
     * the date text format is set there, not here.
     */
    private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime?> = moshi.adapter(
        LocalDateTime::class.java, emptySet(), "createdDate"
    )
    /**
     * Int::class.javaObjectType asks for java.lang.Integer rather than primitive int, so the
     * property can hold null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "priority"
    )

    /**
     * Types.newParameterizedType builds the List<ArticleContentResponse> type at runtime, because
     * List::class alone carries no element type.
     */
    private val nullableListOfArticleContentResponseAdapter:
            JsonAdapter<List<ArticleContentResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ArticleContentResponse::class.java
            ),
            emptySet(),
            "articleContent"
        )

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "references"
        )

    private val nullableListOfOrderedReferencesRequestAdapter:
            JsonAdapter<List<OrderedReferencesRequest>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                OrderedReferencesRequest::class.java
            ),
            emptySet(),
            "orderedReferences"
        )

    private val nullableListOfKeywordResponseAdapter: JsonAdapter<List<KeywordResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, KeywordResponse::class.java),
            emptySet(),
            "keywords"
        )

    /**
     * Every property starts null and is assigned only when its key appears, so decoding {"id":"a"}
     * gives id "a" and leaves the other eleven properties null.
     */
    override fun fromJson(reader: JsonReader): ArticleResponse {
        var id: String? = null
        var title: String? = null
        var sectionId: String? = null
        var summary: String? = null
        var iconType: IconType? = null
        var iconAsset: AssetResponse? = null
        var createdDate: LocalDateTime? = null
        var priority: Int? = null
        var articleContent: List<ArticleContentResponse>? = null
        var references: List<String>? = null
        var orderedReferences: List<OrderedReferencesRequest>? = null
        var keywords: List<KeywordResponse>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may arrive in any order; if one repeats, the later value replaces the earlier,
            // so two priority keys with 1 and then 3 give priority 3.
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> title = nullableStringAdapter.fromJson(reader)
                2 -> sectionId = nullableStringAdapter.fromJson(reader)
                3 -> summary = nullableStringAdapter.fromJson(reader)
                4 -> iconType = nullableIconTypeAdapter.fromJson(reader)
                5 -> iconAsset = nullableAssetResponseAdapter.fromJson(reader)
                6 -> createdDate = nullableLocalDateTimeAdapter.fromJson(reader)
                7 -> priority = nullableIntAdapter.fromJson(reader)
                8 -> articleContent = nullableListOfArticleContentResponseAdapter.fromJson(reader)
                9 -> references = nullableListOfStringAdapter.fromJson(reader)
                10 -> orderedReferences =
                    nullableListOfOrderedReferencesRequestAdapter.fromJson(reader)

                11 -> keywords = nullableListOfKeywordResponseAdapter.fromJson(reader)

                -1 -> {
                    // Unknown property; skip it safely
                    reader.skipName()
                    // skipValue discards the whole value, including any nested object or array;
                    // skipName runs first because selectName leaves an unmatched name unread.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return ArticleResponse(
            id = id,
            title = title,
            sectionId = sectionId,
            summary = summary,
            iconType = iconType,
            iconAsset = iconAsset,
            createdDate = createdDate,
            priority = priority,
            articleContent = articleContent,
            references = references,
            orderedReferences = orderedReferences,
            keywords = keywords
        )
    }

    /**
     * Writes all twelve keys in a fixed order, whatever order they were read in; each name call is
     * paired with exactly one value call.
     */
    override fun toJson(writer: JsonWriter, value_: ArticleResponse?) {
        // A null object fails here instead of producing JSON null, so callers that may pass null
        // need the nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)

        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)

        writer.name("sectionId")
        nullableStringAdapter.toJson(writer, value_.sectionId)

        writer.name("summary")
        nullableStringAdapter.toJson(writer, value_.summary)

        writer.name("iconType")
        nullableIconTypeAdapter.toJson(writer, value_.iconType)

        // The key is icon, not iconAsset, matching options index 5, so decoding this output fills
        // the same property.
        writer.name("icon")
        nullableAssetResponseAdapter.toJson(writer, value_.iconAsset)

        writer.name("createdDate")
        nullableLocalDateTimeAdapter.toJson(writer, value_.createdDate)

        writer.name("priority")
        nullableIntAdapter.toJson(writer, value_.priority)

        writer.name("articleContent")
        nullableListOfArticleContentResponseAdapter.toJson(writer, value_.articleContent)

        writer.name("references")
        nullableListOfStringAdapter.toJson(writer, value_.references)

        writer.name("orderedReferences")
        nullableListOfOrderedReferencesRequestAdapter.toJson(writer, value_.orderedReferences)

        writer.name("keyWords")
        nullableListOfKeywordResponseAdapter.toJson(writer, value_.keywords)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ArticleResponse)"
}
