package com.se.module.seprosumersolarsystem.nam.data.model.response.configmodel

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** Schema of the "grid-code" step: the grid codes the gateway accepts. */
@Parcelize
data class GridCodeSchema(val properties: Properties) : StepSchema() {
    @Parcelize
    data class Properties(@SerializedName("grid_code") val gridCode: GridCode) : Parcelable

    @Parcelize
    data class GridCode(val enum: MutableList<String>) : Parcelable
}
