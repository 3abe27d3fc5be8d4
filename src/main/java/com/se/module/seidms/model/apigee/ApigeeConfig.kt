package com.se.module.seidms.model.apigee

/**
 * The standard Apigee configuration properties necessary for making
 * requests to a 'client_credentials' type API
 *
 * @property apiKey The Apigee API key for making the API Request
 * @property apiSecret The Apigee API secret for making the API Request
 * @property baseApiUrl The base api url for making a request to the target API
 */
class ApigeeConfig(val apiKey: String, val apiSecret: String, val baseApiUrl: String)
