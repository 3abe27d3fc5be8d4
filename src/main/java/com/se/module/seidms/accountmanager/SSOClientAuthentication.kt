/*
 * Turns a client secret and a method name into the AppAuth ClientAuthentication attached to token
 * requests. Basic or post authentication is used only when the secret is non-empty and the name
 * equals one of the two constants. Every other input, including "none" or an unknown name, yields
 * no client authentication.
 */
package com.se.module.seidms.accountmanager

import androidx.annotation.StringDef

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

import net.openid.appauth.ClientAuthentication
import net.openid.appauth.ClientSecretBasic
import net.openid.appauth.ClientSecretPost
import net.openid.appauth.NoClientAuthentication

object SSOClientAuthentication {

    const val CLIENT_SECRET_POST = "client_secret_post"
    const val CLIENT_SECRET_BASIC = "client_secret_basic"

    /**
     * Source-only lint annotation that restricts arguments to the two constants. It is not kept in
     * the bytecode and has no effect at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    @StringDef(CLIENT_SECRET_POST, CLIENT_SECRET_BASIC)
    annotation class ClientAuthenticationType
    fun getClientAuthentication(
        clientSecret: String?,
        @ClientAuthenticationType clientAuthenticationType: String?
    ): ClientAuthentication {
        val clientAuthentication = if(clientSecret.isNullOrEmpty()) null else {
            when(clientAuthenticationType){
                null -> null
                "none" -> null
                CLIENT_SECRET_BASIC -> ClientSecretBasic(clientSecret)
                CLIENT_SECRET_POST -> ClientSecretPost(clientSecret)
                else -> null
            }
        }

        // Never returns null. Every case without authentication falls back to NoClientAuthentication.
        return clientAuthentication?: NoClientAuthentication.INSTANCE
    }
}
