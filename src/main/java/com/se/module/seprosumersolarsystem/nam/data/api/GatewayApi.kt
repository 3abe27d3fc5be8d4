/*
 * Describes the gateway's commissioning calls for Retrofit and builds the client. create registers
 * a Gson deserializer for NextStepResponse that reads the step id first and picks the schema class
 * from schemaClasses. As a result, both nextStep and commit come back with a typed step schema.
 */
package com.se.module.seprosumersolarsystem.nam.data.api

import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.se.module.seprosumersolarsystem.nam.data.model.response.configmodel.ACPVSchema
import com.se.module.seprosumersolarsystem.nam.data.model.response.configmodel.DCPVSchema
import com.se.module.seprosumersolarsystem.nam.data.model.response.configmodel.GridCodeSchema
import com.se.module.seprosumersolarsystem.nam.data.model.response.configmodel.NextStepResponse
import com.se.module.seprosumersolarsystem.nam.data.model.response.configmodel.OtherStepSchema
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/** The gateway's local commissioning API. A call without a body to return answers 204. */
interface GatewayApi {
    @GET("commissioning/next-step")
    suspend fun nextStep(): Response<NextStepResponse>

    /**
     * Both path values go into the URL; the body is any object Gson can serialize, such as
     * ACPVRequest.
     */
    @POST("commissioning/steps/{stepId}/{stepSequence}")
    suspend fun commit(
        @Path("stepId") stepId: String,
        @Path("stepSequence") stepSequence: Int,
        @Body values: Any
    ): Response<NextStepResponse>

    @POST("commissioning/lock")
    suspend fun requestCommissioningLock(): Response<Void>

    @POST("logout")
    suspend fun logout(): Response<Void>

    companion object {
        /** The schema's class follows the step id; steps no screen reads keep a plain schema. */
        private val schemaClasses = mapOf(
            "dc-pv-capacity" to DCPVSchema::class.java,
            "ac-pv-capacity" to ACPVSchema::class.java,
            "grid-code" to GridCodeSchema::class.java
        )

        fun create(baseUrl: String): GatewayApi {
            val gson = GsonBuilder().registerTypeAdapter(
                NextStepResponse::class.java,
                JsonDeserializer { json, _, context ->
                    val step = json.asJsonObject
                    // get returns null for an absent key, so a step without step_id or
                    // step_sequence fails to deserialize.
                    val stepId = step.get("step_id").asString
                    // For example, step_id "grid-code" parses step_schema as GridCodeSchema; an id
                    // missing from the map gives OtherStepSchema, and step_schema is not read.
                    NextStepResponse(
                        stepId,
                        step.get("step_sequence").asInt,
                        schemaClasses[stepId]?.let { context.deserialize(step.get("step_schema"), it) } ?: OtherStepSchema()
                    )
                }
            ).create()
            // Retrofit requires baseUrl to end in a slash; the relative paths above resolve
            // against it.
            return Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(GatewayApi::class.java)
        }
    }
}
