/*
 * Bridge exposed to WebView JavaScript: a base64 PDF data URL is stripped of its prefix, decoded
 * to bytes and opened with FileUtils.launchDocumentView; null input does nothing.
 */
package com.se.module.seidms.activities

import android.content.Context
import android.util.Base64
import android.webkit.JavascriptInterface

import com.se.module.seidms.utils.FileUtils

internal class ProfileJSHandler(val context: Context) {
    @JavascriptInterface
    fun getBase64FromBlobData(base64Data: String?) {
        base64Data?.let {
            FileUtils.launchDocumentView(
                context,
                Base64.decode(it.replace("data:application/pdf;base64,", ""), Base64.DEFAULT)
            )
        }
    }
}
