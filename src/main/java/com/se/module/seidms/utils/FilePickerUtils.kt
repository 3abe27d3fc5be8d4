package com.se.module.seidms.utils

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.OpenableColumns

import java.io.File
import java.io.FileOutputStream

object FilePickerUtils {
    private const val TAG = "FilePickerHelper"

    fun getDriveFilePath(uri: Uri?, context: Context): Uri? {
        val returnUri = uri
        // Throws if the uri is null or the resolver returns no cursor.
        val returnCursor: Cursor = context.contentResolver.query(returnUri!!, null, null, null, null)!!
        /*
         * Get the column indexes of the data in the Cursor,
         * move to the first row in the Cursor and get the data.
         */
        val nameIndex: Int = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        // Only the first row's display name is read; it becomes the cache file name.
        val name = returnCursor.use {
            it.moveToFirst()
            it.getString(nameIndex)
        }

        // Only the last path segment of the display name is used, so the copy stays in the cache directory
        val file = File(context.cacheDir, File(name).name)
        try {
            context.contentResolver.openInputStream(returnUri).use { inputStream ->
                FileOutputStream(file).use { outputStream ->
                    var read: Int
                    // Caps the buffer at 1 MiB (1,048,576 bytes). With 5,000 bytes available the
                    // buffer is 5,000 bytes; with 0 available it is 1,024.
                    val maxBufferSize = 1 * 1024 * 1024
                    val bytesAvailable: Int = inputStream!!.available()

                    // Streams may report no available bytes, so the buffer keeps a minimum size
                    val bufferSize = Math.min(bytesAvailable, maxBufferSize).coerceAtLeast(1024)

                    val buffers = ByteArray(bufferSize)
                    while ((inputStream.read(buffers).also { read = it }) != -1) {
                        outputStream.write(buffers, 0, read)
                    }
                }
            }
        } catch (ex: Exception) {
            // Copy errors are not rethrown; a partial copy gives no Uri.
            ex.toString()
            return null
        }
        return Uri.fromFile(file)
    }

    /**
     * Matches both the current and the legacy Drive document provider authorities.
     */
    fun isGoogleDriveUri(uri: Uri): Boolean {
        return uri.authority == "com.google.android.apps.docs.storage" || uri.authority == "com.google.android.apps.docs.storage.legacy"
    }
}
