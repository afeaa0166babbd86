/*
 * Writes a bitmap as a PNG and returns a Uri for it; either method can return null. saveToGallery
 * inserts a row into the shared MediaStore image collection under RELATIVE_PATH and streams the
 * image into that row. saveToInternalStorage writes a file in the app's private images folder and
 * exposes it through a FileProvider Uri. The two methods are independent and share only the
 * context.
 */
package app.achievements

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.time.LocalDateTime

class BitmapSaver(val appContext: Context) {

    fun saveToGallery(bitmap: Bitmap): Uri? {
        // The timestamp in the name keeps successive gallery saves apart.
        val imageName: String = "image${LocalDateTime.now()}.png"
        var resolvedUri: Uri? = null

        val os: OutputStream? = appContext.contentResolver?.run {
            val contentValues: ContentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, imageName)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
                put(MediaStore.MediaColumns.RELATIVE_PATH, RELATIVE_PATH)
            }

            // With no resolver or a failed insert, nothing is written and null is returned.
            resolvedUri = insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

            resolvedUri?.let { openOutputStream(it) }
        }

        os?.use {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        return resolvedUri
    }

    companion object {
        val RELATIVE_PATH: String = Environment.DIRECTORY_PICTURES + "/Example App"
    }

    fun saveToInternalStorage(bitmap:Bitmap): Uri? {
        return try {
            val imagesDir = File(appContext.filesDir, "images")
            if(!imagesDir.exists()) {
                imagesDir.mkdir()
            }
            // The fixed name means each call overwrites the previous internal image.
            val file = File(imagesDir, "image" + ".png")
            val stream: OutputStream = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            stream.close()
            FileProvider.getUriForFile(appContext, "com.galrario.fileprovider", file)
        } catch (e: IOException) {
            e.printStackTrace();
            null
        }
    }
}
