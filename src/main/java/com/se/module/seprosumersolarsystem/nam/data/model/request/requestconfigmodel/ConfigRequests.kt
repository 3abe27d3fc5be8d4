package com.se.module.seprosumersolarsystem.nam.data.model.request.requestconfigmodel

import com.google.gson.annotations.SerializedName

/** Values committed for the "ac-pv-capacity" step. */
data class ACPVRequest(@SerializedName("ac_pv_capacity") val acPvCapacity: String)

/** Values committed for the "dc-pv-capacity" step. */
data class DCPVRequest(
    @SerializedName("dc_pv_1_capacity") val dcPv1Capacity: String,
    @SerializedName("dc_pv_2_capacity") val dcPv2Capacity: String,
    @SerializedName("dc_pv_3_capacity") val dcPv3Capacity: String,
    @SerializedName("dc_pv_4_capacity") val dcPv4Capacity: String
)

/** Values committed for the grid-code steps (GridViewModel.getSystemConfigData). */
sealed interface SystemConfigValues

data class GridConfigValues(@SerializedName("grid_code") val gridCode: String?) : SystemConfigValues

data class JAConfigValues(@SerializedName("ja") val ja: String) : SystemConfigValues
