/*
 * Holds nullable, mutable auth state, token, client ID and credentials JSON.
 */
package com.se.module.seidms.accountmanager

data class AccountManagerData(
    var authState         : String?,
    var authToken         : String?,
    var clientID          : String?,
    var baseCredentialsJson : String?,
)
