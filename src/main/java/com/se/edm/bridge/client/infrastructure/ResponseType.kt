/*
 * Names five response categories, in parallel with the five classes of HTTP status code.
 */
package com.se.edm.bridge.client.infrastructure

enum class ResponseType {
    Success, Informational, Redirection, ClientError, ServerError
}
