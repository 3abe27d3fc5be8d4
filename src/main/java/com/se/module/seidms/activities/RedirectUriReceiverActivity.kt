/*
 * Routes each redirect URI. Those starting with the stored redirect URL go to
 * ResultManagerActivity, and everything else goes to AppAuth's AuthorizationManagementActivity.
 * This activity then finishes.
 */
package com.se.module.seidms.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.se.module.seidms.storage.CredentialStorage

import net.openid.appauth.AuthorizationManagementActivity

/**
 * An activity to receive the redirect from the authorization service and drop all extras.
 */
internal class RedirectUriReceiverActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        when {
            // Checked first so that the non-null assertion on clientCredential in the next branch
            // cannot fail.
            intent.data == null || CredentialStorage.clientCredential == null -> {
                // Each forwarded intent copies only the data URI, which is how extras get dropped.
                // CLEAR_TOP with SINGLE_TOP reuses an existing target instance instead of stacking
                // a new one.
                val responseIntent = Intent(this, AuthorizationManagementActivity::class.java).apply {
                    data = intent.data
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                }
                startActivity(responseIntent)
            }
            intent.data.toString().startsWith(CredentialStorage.clientCredential!!.redirectUrl, ignoreCase = true) -> {
                val resultIntent = Intent(this, ResultManagerActivity::class.java).apply {
                    data = intent.data
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                }
                startActivity(resultIntent)
            }
            else -> {
                val responseIntent = Intent(this, AuthorizationManagementActivity::class.java).apply {
                    data = intent.data
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                }
                startActivity(responseIntent)
            }
        }
        finish()
    }
}
