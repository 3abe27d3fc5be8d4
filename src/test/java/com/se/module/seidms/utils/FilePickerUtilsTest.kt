/*
 * Checks that FilePickerUtils.getDriveFilePath copies the stream behind a content URI into a file
 * and returns that file's URI, and that it returns null when the stream fails partway. A provider
 * registered under the Drive document authority answers the name query. Robolectric's content
 * resolver shadow supplies one stream per URI, so both lookups go through the same two sources.
 */
package com.se.module.seidms.utils

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.provider.OpenableColumns
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.IOException
import java.io.InputStream

/** A file picked on Drive for the profile page is copied to the cache before the page gets it. */
@RunWith(RobolectricTestRunner::class)
class FilePickerUtilsTest {

    class DriveFiles : ContentProvider() {
        override fun onCreate() = true
        /**
         * Any query gets one row whose display name is the last path segment plus .pdf, so the two
         * URIs below are named plan.pdf and scan.pdf.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sortOrder: String?) =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf(uri.lastPathSegment + ".pdf")) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Test
    fun aDriveFileIsCopiedWholeOrNotHandedOn() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        Robolectric.buildContentProvider(DriveFiles::class.java).create("com.google.android.apps.docs.storage")
        val whole = Uri.parse("content://com.google.android.apps.docs.storage/document/plan")
        val broken = Uri.parse("content://com.google.android.apps.docs.storage/document/scan")
        shadowOf(app.contentResolver).registerInputStream(whole, "%PDF-1.4".byteInputStream())
        shadowOf(app.contentResolver).registerInputStream(broken, object : InputStream() {
            var sent = 0
            // The first three reads return '%' and the fourth throws, so the copy fails after
            // three bytes have been read.
            override fun read(): Int = if (sent++ < 3) '%'.code else throw IOException("connection lost")
        })

        assertEquals("%PDF-1.4", File(FilePickerUtils.getDriveFilePath(whole, app)!!.path!!).readText())
        assertNull(FilePickerUtils.getDriveFilePath(broken, app))
    }
}
