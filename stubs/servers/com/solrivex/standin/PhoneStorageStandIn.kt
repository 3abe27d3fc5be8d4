// Stand-in for the phone's shared storage behind the system folder picker: a documents provider over
// one folder of this machine ([folder]), answering the calls DocumentFile makes (create, query, open);
// document ids are paths below the folder. Tests register it and hand its tree URI back as the folder
// the user picked.
package com.solrivex.standin

import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.provider.DocumentsContract
import android.provider.DocumentsContract.Document
import org.robolectric.Robolectric
import java.io.File

class PhoneStorageStandIn : ContentProvider() {
    val folder: File = kotlin.io.path.createTempDirectory("phone-storage").toFile()

    override fun onCreate() = true

    private fun file(uri: Uri) = File(folder, DocumentsContract.getDocumentId(uri))

    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        if (method != "android:createDocument") return null
        val parent = extras!!.getParcelable<Uri>(DocumentsContract.EXTRA_URI)!!
        val id = DocumentsContract.getDocumentId(parent) + "/" + extras.getString(Document.COLUMN_DISPLAY_NAME)
        File(folder, id).createNewFile()
        return Bundle().apply { putParcelable(DocumentsContract.EXTRA_URI, DocumentsContract.buildDocumentUriUsingTree(parent, id)) }
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sortOrder: String?) =
        MatrixCursor(projection ?: arrayOf(Document.COLUMN_DOCUMENT_ID)).apply {
            val file = file(uri)
            if (file.exists()) addRow(columnNames.map {
                when (it) {
                    Document.COLUMN_DOCUMENT_ID -> DocumentsContract.getDocumentId(uri)
                    Document.COLUMN_DISPLAY_NAME -> file.name
                    Document.COLUMN_MIME_TYPE -> if (file.isDirectory) Document.MIME_TYPE_DIR else "text/plain"
                    else -> null
                }
            })
        }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode))

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

    companion object {
        const val AUTHORITY = "com.solrivex.standin.storage"

        /** Registers the storage with a folder [name] in it; gives the storage and that folder's tree URI. */
        fun start(name: String): Pair<PhoneStorageStandIn, Uri> {
            val storage = Robolectric.setupContentProvider(PhoneStorageStandIn::class.java, AUTHORITY)
            File(storage.folder, name).mkdirs()
            return storage to DocumentsContract.buildTreeDocumentUri(AUTHORITY, name)
        }
    }
}
