package com.se.module.seevcharger.data.entity.device.wifi.authentication

/** Holds the Apigee token in memory; a session exists while a token is held. */
class AuthSessionManager {

    @Volatile
    private var apigeeToken: String? = null

    fun isSessionExist(): Boolean = apigeeToken != null

    fun getApigeeToken(): String? = apigeeToken

    fun updateOrCreateApigeeToken(token: String) {
        apigeeToken = token
    }

    fun clearApigeeToken() {
        apigeeToken = null
    }
}
