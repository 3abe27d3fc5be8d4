/*
 * Carries one system's firmware release row between Android components through hand-written
 * Parcelable code. writeToParcel and CREATOR.createFromParcel must keep the same field order: the
 * system type string, label and picture ints, the serialized release note, progress, then the two
 * flags.
 */
package com.se.module.sefdfirmwaremanager

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.se.module.sefdfirmwaremanager.firmwareModel.FirmwareReleaseNote

data class FirmwareUpdateModel(
    val systemType: String,
    @StringRes val label: Int,
    @DrawableRes val picture: Int,
    val releaseNote: FirmwareReleaseNote,
    val progress: Int,
    val isUpToDate: Boolean,
    val isTargetVersion: Boolean
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.systemType)
        dest.writeInt(this.label)
        dest.writeInt(this.picture)
        dest.writeSerializable(this.releaseNote)
        dest.writeInt(this.progress)
        // Parcel has no plain boolean slot here, so each flag is written as 1 or 0, and on reading
        // any non-zero int becomes true.
        dest.writeInt(if (this.isUpToDate) 1 else 0)
        dest.writeInt(if (this.isTargetVersion) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<FirmwareUpdateModel> {
        override fun createFromParcel(parcel: Parcel): FirmwareUpdateModel {
            return FirmwareUpdateModel(
                parcel.readString() as String,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readSerializable() as FirmwareReleaseNote,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<FirmwareUpdateModel?> {
            return arrayOfNulls(size)
        }
    }
}
