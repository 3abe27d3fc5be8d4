/*
 * REPLACEMENT for the EV cloud's document API behind the API gateway, started by tests on
 * 127.0.0.1 (MockWebServer). It answers the two calls EVApi makes (getDocumentPage,
 * getDocDetailsByRef) from the firmware documents it is given, and only for the bearer token it is
 * given (401 otherwise).
 */
package com.se.module.seevcharger.stub

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject

class EVCloudServer(private val documents: List<FirmwareDocument>, private val token: String) {

    /** One firmware document: commercial reference, revision (the version) and its file. */
    data class FirmwareDocument(val reference: String, val revision: String, val fileName: String, val bytes: Int)

    private val server = MockWebServer()

    /** Base URL, with its trailing slash. */
    val baseUrl: String get() = server.url("/").toString()

    fun start() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if (request.getHeader("Authorization") != "Bearer $token") return MockResponse().setResponseCode(401)
                val body = JSONObject(request.body.readUtf8())
                return when (request.path) {
                    "/getDocumentPage" -> json(documentPage())
                    "/getDocDetailsByRef" -> documents
                        .firstOrNull { it.reference == body.getJSONObject("getDocDetailsByRef").getString("docReference") }
                        ?.let { json(JSONObject().put("getDocDetailsByRefResponse", JSONObject().put("return", details(it)))) }
                        ?: MockResponse().setResponseCode(404)
                    else -> MockResponse().setResponseCode(404)
                }
            }
        }
        server.start()
    }

    fun shutdown() = server.shutdown()

    private fun documentPage(): JSONObject {
        val counts = JSONObject().put("documentCount", JSONArray().put(
            JSONObject().put("field", "doc_type").put("count", JSONArray().put(JSONObject().put("numberOfDocs", documents.size)))
        ))
        val docs = JSONArray()
        documents.forEach { docs.put(details(it).put("hasPreviousVersion", false)) }
        return JSONObject().put("getDocumentPageResponse", JSONObject().put("return",
            JSONObject().put("documentCounts", counts).put("documents", JSONObject().put("document", docs))))
    }

    private fun details(document: FirmwareDocument): JSONObject = JSONObject()
        .put("reference", document.reference)
        .put("revision", document.revision)
        .put("files", JSONObject().put("file", JSONArray().put(JSONObject()
            .put("extension", "bin")
            .put("filename", document.fileName)
            .put("size", document.bytes)
            .put("downloadLink", server.url("/files/${document.fileName}").toString())
            .put("md5Sum", "")
            .put("id", document.reference))))

    private fun json(body: JSONObject) =
        MockResponse().setHeader("Content-Type", "application/json").setBody(body.toString())
}
