package com.se.module.seprosumersolarsystem.nam.data.model.response.configmodel

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** A commissioning step of the gateway: its id, its place in the sequence and the schema of its values. */
@Parcelize
data class NextStepResponse(
    @SerializedName("step_id") val stepId: String,
    @SerializedName("step_sequence") val stepSequence: Int,
    @SerializedName("step_schema") val stepSchema: StepSchema
) : Parcelable

/** The schema of a step's values; its class follows the step id (see GatewayApi). */
abstract class StepSchema : Parcelable

/** The schema of a step that no screen of this module reads. */
@Parcelize
class OtherStepSchema : StepSchema()

/** A numeric value's bounds. */
@Parcelize
data class Capacity(val minimum: Double, val maximum: Double) : Parcelable

/** A numeric value's bounds, when the schema holds that value. */
@Parcelize
data class OptionalCapacity(val minimum: Double?, val maximum: Double?) : Parcelable
