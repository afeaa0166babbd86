/*
 * Reads and writes JSON files through Moshi, treating the content either as one object of the
 * given class or as a List of it.
 */
package app.storage

import android.content.Context
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.File

class JsonFileStore(
    private val moshi: Moshi,
    private val app: Context
) {

    fun resolveAssetFile(path: String): File {
        // Files live under a fixed subdirectory of the app-specific external files directory.
        val baseDir = app.getExternalFilesDir("Acme/demo_assets")
        return File(baseDir, path)
    }

    fun <T : Any> readJson(file: File, isCollection: Boolean, contentType: Class<T>): Any? {
        val mergedType = if (isCollection) {
            Types.newParameterizedType(List::class.java, contentType)
        } else {
            contentType
        }
        val codeMap: JsonAdapter<Any?> = moshi.adapter(mergedType)
        // The whole file is read into memory before parsing, and fromJson can return null when the
        // file holds a JSON null.
        val json = file.inputStream().bufferedReader().use { it.readText() }
        return codeMap.fromJson(json)
    }

    fun <T : Any> writeJson(file: File, inputData: Any, contentType: Class<T>) {
        // The List check uses the runtime type of the data, so any non-List value is adapted as
        // contentType itself; writeText replaces whatever the file held.
        val isCollection: Boolean = inputData is List<*>
        val mergedType = if (isCollection) {
            Types.newParameterizedType(List::class.java, contentType)
        } else {
            contentType
        }
        val codeMap: JsonAdapter<Any> = moshi.adapter(mergedType)
        file.writeText(codeMap.toJson(inputData))
    }
}
