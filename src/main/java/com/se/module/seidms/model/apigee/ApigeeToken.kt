package com.se.module.seidms.model.apigee

import com.google.gson.annotations.SerializedName

/**
 * Apigee token to be parsed out of the response.
 *
 * @property accessToken The access token to store in local storage
 */
data class ApigeeToken(@SerializedName("access_token") val accessToken: String)
