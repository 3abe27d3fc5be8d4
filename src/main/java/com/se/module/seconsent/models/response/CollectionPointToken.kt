package com.se.module.seconsent.models.response

/** The consent server's answer to a collection point token request. */
data class CollectionPointToken(val token: String)
