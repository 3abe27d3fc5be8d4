package com.valvador.configelec.data.apigee

/** The API gateway: base URL (ending with "/") and client credentials. */
data class ApigeeRepositoryConfig(val baseUrl: String, val clientKey: String, val clientSecret: String)
