package app.downloads

import android.content.Context
import java.io.File

/**
 * Provides assets files.
 */
class AssetFileProvider(
    private val context: Context
) : AssetStorage {
    /**
     * Files go under the app's internal files directory in "Northwind/assets".
     */
    val assetsDir: File = File(context.filesDir, "Northwind/assets")

    init {
        // Create assets dir
        if (!assetsDir.exists()) {
            // mkdirs also creates any missing parent directories, such as "Northwind".
            assetsDir.mkdirs()
        }
    }

    override val filesDir: File get() = context.filesDir

    override fun appendToFile(fileName: String, text: String) {
        File(context.filesDir, fileName).appendText(text)
    }

    override fun findFiles(directory: File, pattern: String): List<File>? =
        directory.listFiles { file -> file.name.startsWith(pattern) }?.toList()
}
