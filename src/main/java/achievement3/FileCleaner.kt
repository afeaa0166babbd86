/*
 * Deletes a file or a whole directory tree, removing children depth-first so each directory is
 * empty before its own delete.
 */
package achievement3

import android.content.Context
import java.io.File

class FileCleaner(private val context: Context) {

    fun deleteRecursively(fileOrDirectory: File) {
        if (fileOrDirectory.isDirectory) {
            fileOrDirectory.listFiles().forEach { child ->
                deleteRecursively(child)
            }
        }
        fileOrDirectory.delete()
    }
}
