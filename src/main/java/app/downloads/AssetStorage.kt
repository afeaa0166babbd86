package app.downloads

import java.io.File

/**
 * Files the app keeps in its internal storage: downloaded assets and the daily log files.
 */
interface AssetStorage {
    /** The app's files directory, where the daily log files are written. */
    val filesDir: File

    /** Appends [text] to the file [fileName] in the app's files directory, creating it if needed. */
    fun appendToFile(fileName: String, text: String)

    /** The files directly in [directory] whose names start with [pattern]; null if it can't be listed. */
    fun findFiles(directory: File, pattern: String): List<File>?
}
