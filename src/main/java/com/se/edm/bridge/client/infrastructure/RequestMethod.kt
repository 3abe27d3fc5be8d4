/*
 * Lists the seven HTTP verbs that a request can use, as a closed set of constants.
 */
package com.se.edm.bridge.client.infrastructure

enum class RequestMethod { GET, DELETE, HEAD, OPTIONS, PATCH, POST, PUT }
