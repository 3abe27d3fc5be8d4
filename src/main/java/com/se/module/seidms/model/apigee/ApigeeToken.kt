package com.se.module.seidms.model.apigee

import json.JsonKey

/**
 * Apigee token to be parsed out of the response.
 *
 * @property accessToken The access token to store in local storage
 */
data class ApigeeToken(@JsonKey("access_token") val accessToken: String)
