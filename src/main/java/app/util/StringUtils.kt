/*
 * String helpers for Base64 encoding and decoding, SHA-256 hex hashing, Base64 shape checks,
 * splitting HTML into heading and content paragraphs, trimming zeros from decimal text and parsing
 * ISO dates. The StringUtils object exposes the same helpers as plain functions, and none of them
 * share state.
 */
package app.util

import android.util.Base64
import app.agreement.ParagraphEntity
import java.security.MessageDigest
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.regex.Pattern

/**
 * Decodes with default flags; on failure, text ending in "=" is retried once with every "="
 * removed, and any other failure gives an empty string.
 */
val String.base64Decode: String
    get() = try {
        String(android.util.Base64.decode(this, android.util.Base64.DEFAULT))
    } catch (e: java.lang.Exception) {
        if (this.endsWith("=")) {
            this.replace("=", "").base64Decode
        } else {
            ""
        }
    }

val String.base64Encode: String
    get() = try {
        // DEFAULT flags wrap long output and end it with a newline.
        String(android.util.Base64.encode(this.toByteArray(), android.util.Base64.DEFAULT))
    } catch (e: java.lang.Exception) {
        ""
    }

/**
 * Each of the 32 digest bytes becomes two lowercase hex digits, negative bytes included, so the
 * result is always 64 characters.
 */
val String.sha256Hex: String
    get() {
        val digested = MessageDigest.getInstance("SHA-256").digest(this.toByteArray())
        var encoded = ""
        for (i in digested.indices) {
            encoded = "${encoded}${"%02x".format(digested[i])}"
        }
        return encoded
    }

/**
 * Strings shorter than two characters are returned whole, so "" gives "" and "abc" gives "c".
 */
val String.last
    get() = if (this.length >= 2) this.substring(this.length - 1, this.length) else this

val String?.isBase64
    get() =
        if (this == null) {
            false
        } else {
            // Requires whole four-character groups with an optional padded tail: "QUJD" and "QUI="
            // pass, "QUJ" fails, and the empty string passes.
            this.matches(Regex("^([A-Za-z0-9+/]{4})*([A-Za-z0-9+/]{3}=|[A-Za-z0-9+/]{2}==)?\$"))
        }

fun String.splitByHeadings(): ArrayList<ParagraphEntity> {
    // Matches any tag not named h1, a, br, ul, ol, li, b, i or p; the \b makes <body> match even
    // though it starts with b.
    val includedTags = Pattern.compile("</?(?!(?:h1|a|br|ul|ol|li|b|i|p)\\b)[a-z](?:[^>\"']|\"[^\"]*\"|'[^']*')*>")
    // Bare <h1> is needed for the contains and replace checks below.
    val updatedTags = this.replace(Regex("<h1[^>]*>"), "<h1>")
    val filteredTags = includedTags.toRegex().replace(updatedTags, "")
    // The zero-width lookahead splits before each <h1> or </h1>, so the tags stay at the start of
    // each piece.
    val splitPattern = Pattern.compile("(?=</?h1>)")
    val splitComponents = filteredTags.split(splitPattern)
    var nextHeading = ""
    var nextContent = ""
    return splitComponents.fold(ArrayList<ParagraphEntity>()) { dataArray, row ->
        if (row.contains("<h1>")) {
            nextHeading = row.replace("<h1>", "")
        } else {
            nextContent = row.removePrefix("</h1>")
        }
        // Only non-empty content triggers a paragraph: "<h1>T</h1><p>x</p>" gives ("T",
        // "<p>x</p>"), text before any heading gets an empty heading, and a heading with no
        // content is overwritten by the next one.
        if ((nextHeading.isNotEmpty() && nextContent.isNotEmpty()) ||
            (nextHeading.isEmpty() && nextContent.isNotEmpty())
        ) {
            dataArray.add(ParagraphEntity(nextHeading, nextContent))
            nextHeading = ""
            nextContent = ""
        }
        dataArray
    }
}

fun String.trimTrailingZeros(): String {
    val value = this
    // Text without a dot is kept as is, so "100" stays "100".
    if (value.indexOf('.') < 0) {
        return value
    }

    val trimmed =
        run {
            var index = value.lastIndex

            while (index >= 0) {
                if (value[index] != '0') {
                    break
                }
                index--
            }

            return@run if (index >= 0) value.substring(0, index + 1) else ""
        }

    // Trailing zeros, then trailing dots, are cut: "12.500" gives "12.5", "3.000" gives "3", and
    // ".0" gives "".
    return run {
        var newIndex = trimmed.lastIndex

        while (newIndex >= 0) {
            if (trimmed[newIndex] != '.') {
                break
            }
            newIndex--
        }
        if (newIndex >= 0) trimmed.substring(0, newIndex + 1) else ""
    }
}

/**
 * Parse the given date in String with date format (yyyy-MM-dd) to the start of that day in the system time zone
 */
fun String.parseIsoDateToStartOfDay(): ZonedDateTime =
    ZonedDateTime.of(
        LocalDate.parse(this, DateTimeFormatter.ofPattern("yyyy-MM-dd")).atStartOfDay(),
        ZoneId.systemDefault()
    )

/**
 * The same string helpers under the names callers use as StringUtils.x(value).
 */
object StringUtils {
    fun base64Decode(value: String): String = value.base64Decode
    fun decodeBase64(value: String): String = value.base64Decode
    fun base64Encode(value: String): String = value.base64Encode
    fun hashEmail(email: String): String = email.sha256Hex
    @JvmStatic
    fun lastCharacter(value: String): String = value.last
    fun isBase64(value: String?): Boolean = value.isBase64
    fun toParagraphs(content: String): ArrayList<ParagraphEntity> = content.splitByHeadings()
    fun formatValue(value: String): String = value.trimTrailingZeros()
    fun parseIsoDateToStartOfDay(date: String): ZonedDateTime = date.parseIsoDateToStartOfDay()
}
