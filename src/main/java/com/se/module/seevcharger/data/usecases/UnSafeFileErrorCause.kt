/*
 * Parcelable singleton error cause: it writes one int to the parcel, and its creator reads that
 * int back, discards it and returns this same instance.
 */
package com.se.module.seevcharger.data.usecases

import android.os.Parcel
import android.os.Parcelable

object UnSafeFileErrorCause : Parcelable, ErrorCause {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<UnSafeFileErrorCause> {

        override fun createFromParcel(parcel: Parcel) = UnSafeFileErrorCause.apply {
            parcel.readInt()
        }

        override fun newArray(size: Int) = arrayOfNulls<UnSafeFileErrorCause>(size)
    }
}
