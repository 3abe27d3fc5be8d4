package com.se.module.seconsent.models

/**
 * Outcome of a consent refresh: for whom, under which configuration, whether as a signed-in user,
 * and the consent server's receipt.
 */
data class ConsentStatus(
    val userId: String,
    val configName: String,
    val loggedIn: Boolean,
    val receipt: String
)
