package com.se.module.seprosumersolarsystem.nam.data.model.response.configmodel

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** Schema of the "dc-pv-capacity" step: the first string's bounds, and those of strings 2 to 4 when present. */
@Parcelize
data class DCPVSchema(val properties: Properties) : StepSchema() {
    @Parcelize
    data class Properties(
        @SerializedName("dc_pv_1_capacity") val dcPv1Capacity: Capacity,
        @SerializedName("dc_pv_2_capacity") val dcPv2Capacity: OptionalCapacity?,
        @SerializedName("dc_pv_3_capacity") val dcPv3Capacity: OptionalCapacity?,
        @SerializedName("dc_pv_4_capacity") val dcPv4Capacity: OptionalCapacity?
    ) : Parcelable
}
