/*
 * Models the AC PV capacity step's schema, whose only property gives the bounds of the AC PV
 * capacity value.
 */
package com.se.module.seprosumersolarsystem.nam.data.model.response.configmodel

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** Schema of the "ac-pv-capacity" step. */
@Parcelize
data class ACPVSchema(val properties: Properties) : StepSchema() {
    @Parcelize
    data class Properties(@SerializedName("ac_pv_capacity") val acPvCapacity: Capacity) : Parcelable
}
