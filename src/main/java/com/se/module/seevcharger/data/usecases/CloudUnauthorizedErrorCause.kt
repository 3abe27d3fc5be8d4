/*
 * Parcelable singleton error cause that the firmware lookup emits when cloud authorization fails.
 */
package com.se.module.seevcharger.data.usecases

import android.os.Parcel
import android.os.Parcelable

object CloudUnauthorizedErrorCause : Parcelable, ErrorCause {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<CloudUnauthorizedErrorCause> {

        // Reads and discards the one int that writeToParcel wrote, then returns this same object,
        // so unparcelled values stay identical.
        override fun createFromParcel(parcel: Parcel) = CloudUnauthorizedErrorCause.apply {
            parcel.readInt()
        }

        override fun newArray(size: Int) = arrayOfNulls<CloudUnauthorizedErrorCause>(size)
    }
}
