/*
 * Writes PDF bytes into app-private storage and opens them in an external viewer, and builds a
 * JavaScript snippet that reads a blob URL back as base64. launchDocumentView drives the flow:
 * byteToPDFFile creates the file through createFileInFilesDir, writes the bytes and turns the file
 * into a FileProvider content Uri. launchFileViewIntent then builds a view intent and grants
 * access to each activity that can handle it. Failures are logged and shown as a toast on the main
 * thread rather than thrown.
 */
package com.se.module.seidms.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.widget.Toast

import androidx.core.content.FileProvider

import com.se.module.seidms.R
import com.se.module.seidms.helpers.SEIDMSLog

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object FileUtils {

    fun byteToPDFFile(bytes: ByteArray, fileName: String, context: Context): Uri {
        // Uri.EMPTY signals failure to launchDocumentView, and any exception below leaves it
        // unchanged.
        var uri: Uri = Uri.EMPTY
        try {
            val pdfFile = createFileInFilesDir(fileName, context)

            FileOutputStream(pdfFile).use { fileOuputStream ->
                fileOuputStream.write(bytes)
            }

            // getUriForFile needs a provider declared with exactly this authority; otherwise it
            // throws, and the empty Uri is returned.
            uri =
                FileProvider.getUriForFile(
                    context,
                    "${context.applicationContext.packageName}.seidms.provider",
                    pdfFile
                )
        } catch (e: Exception) {
            e.message?.let {
                SEIDMSLog.error(it)
            }
        }
        return uri
    }

    @Throws(IOException::class)
    fun createFileInFilesDir(filename: String, context: Context): File {
        val outFileDir = context.filesDir
        val outFile = File(outFileDir, "")
        // Only the text before the first '/' is kept, so 'a/b.pdf' becomes a file named 'a'.
        val cIdmsFileName = File(outFile, filename.split("/").first())

        // An existing file is replaced. If it cannot be deleted or created, an IOException is
        // thrown, which byteToPDFFile catches.
        if (cIdmsFileName.exists() && !cIdmsFileName.delete()) {
            throw IOException()
        }
        if (!cIdmsFileName.createNewFile()) {
            throw IOException()
        }
        return cIdmsFileName
    }

    fun getBase64StringFromBlobUrl(blobUrl: String): String {
        // The script passes the blob's data URL to a ProfileJSHandler object that the page must
        // expose. Non-blob URLs give an empty string.
        return if (blobUrl.startsWith("blob")) {
            "javascript: var xhr = new XMLHttpRequest();" +
                "xhr.open('GET', '$blobUrl', true);" +
                "xhr.setRequestHeader('Content-type','application/pdf');" +
                "xhr.responseType = 'blob';" +
                "xhr.onload = function(e) {" +
                "    if (this.status == 200) {" +
                "        var blobPdf = this.response;" +
                "        var reader = new FileReader();" +
                "        reader.readAsDataURL(blobPdf);" +
                "        reader.onloadend = function() {" +
                "            base64data = reader.result;" +
                "            ProfileJSHandler.getBase64FromBlobData(base64data);" +
                "        }" +
                "    }" +
                "};" +
                "xhr.send();"
        } else {
            SEIDMSLog.debug("Url is not a blob url. Skipping action")
            ""
        }
    }

    fun launchDocumentView(context: Context, byteArray: ByteArray) {
        try {
            // Each call overwrites the same fixed file name.
            byteToPDFFile(byteArray, "cIam_recovery_codes.pdf", context).let {
                if (it != Uri.EMPTY) {
                    context.startActivity(
                        launchFileViewIntent(it, "application/pdf", context)
                    )
                } else {
                    SEIDMSLog.error("Unable to open the document. Uri is empty")
                    // The toast is posted to the main looper so it can be shown even when this
                    // runs off the UI thread.
                    Handler(Looper.getMainLooper()).post {
                        Toast.makeText(
                            context,
                            context.resources.getString(R.string.seidms_unable_open_document),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        } catch (e: Exception) {
            SEIDMSLog.error("Unable to open the document. Error : ".plus(e.message))
            Handler(Looper.getMainLooper()).post {
                Toast.makeText(
                    context,
                    context.resources.getString(R.string.seidms_unable_open_document),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    fun launchFileViewIntent(uri: Uri, type: String, context: Context): Intent {
        val contentUri = uri
        val mimeType = type
        val newIntent = Intent(Intent.ACTION_VIEW)
        newIntent.setDataAndType(contentUri, mimeType)
        newIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // Assigning flags replaces the read-grant flag added above, so access is granted
        // explicitly to each resolved package below.
        newIntent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
        val packageManager = context.packageManager
        val resInfoList = packageManager.queryIntentActivities(newIntent, PackageManager.MATCH_DEFAULT_ONLY)
        for (resolveInfo in resInfoList) {
            val packageName = resolveInfo.activityInfo.packageName
            context.grantUriPermission(
                packageName,
                contentUri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )
        }
        return newIntent
    }
}
