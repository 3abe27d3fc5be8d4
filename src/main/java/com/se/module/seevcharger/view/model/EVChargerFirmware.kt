/*
 * Holds one firmware release for an EV charger and passes it between components as a Parcelable.
 * Two companion factories build it from network responses: one maps a document list to many
 * entries, the other maps a single file result to one entry. The parcel constructor must read
 * fields in the same order that writeToParcel writes them, or values land in the wrong properties.
 */
package com.se.module.seevcharger.view.model

import android.os.Parcel
import android.os.Parcelable
import com.se.module.seevcharger.data.entity.apientity.GetFirmwareFileNetwork
import com.se.module.seevcharger.data.entity.apientity.GetFirmwareUpgradeNetwork

data class EVChargerFirmware(
    val version: String,
    val hasPreviousVersion: Boolean,
    val downloadURL: String,
    val fwReference: String
) : Parcelable {
    /**
     * Reads the four fields in writeToParcel's order. The boolean travels as an int, so any
     * non-zero value means true, and each !! makes a missing string throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(version)
        parcel.writeInt(if (hasPreviousVersion) 1 else 0)
        parcel.writeString(downloadURL)
        parcel.writeString(fwReference)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR = object: Parcelable.Creator<EVChargerFirmware> {

            override fun createFromParcel(parcel: Parcel): EVChargerFirmware {
                return EVChargerFirmware(parcel)
            }

            override fun newArray(size: Int): Array<out EVChargerFirmware?> {
                return arrayOfNulls(size)
            }

        }

        /**
         * Returns an empty list when documents or its document list is null. Otherwise each
         * document becomes one entry, and a null hasPreviousVersion counts as false.
         */
        fun fromNetwork(firmware: GetFirmwareUpgradeNetwork): List<EVChargerFirmware> =
            firmware.getDocumentPageResponse
                .returnData
                .documents?.document?.map {
                    it.run {
                        // Only the first file is read, and a null download link is stored as an
                        // empty string.
                        EVChargerFirmware(
                            revision,
                            hasPreviousVersion = hasPreviousVersion ?: false,
                            downloadURL = files.file[0].downloadLink ?: "",
                            fwReference = reference
                        )
                    }
                }
                ?: emptyList()

        /**
         * Always builds exactly one entry, with hasPreviousVersion fixed to false on this path and
         * the first file's link as the download URL.
         */
        fun fromOtherNetwork(firmware: GetFirmwareFileNetwork): EVChargerFirmware {
            val result = firmware.response.result
            return EVChargerFirmware(
                result.revision,
                hasPreviousVersion = false,
                downloadURL = result.files.file[0].downloadLink,
                fwReference = result.reference
            )
        }
    }
}
