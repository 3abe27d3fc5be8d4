/*
 * Parcelable singleton error cause that the firmware lookup returns when the repository reports no
 * connectivity outside demo mode.
 */
package com.se.module.seevcharger.data.usecases

import android.os.Parcel
import android.os.Parcelable

object NoInternetErrorCause : Parcelable, ErrorCause {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<NoInternetErrorCause> {

        // Unparcelling consumes the written int and returns the same object, so identity checks
        // still match.
        override fun createFromParcel(parcel: Parcel) = NoInternetErrorCause.apply {
            parcel.readInt()
        }

        override fun newArray(size: Int) = arrayOfNulls<NoInternetErrorCause>(size)
    }
}
