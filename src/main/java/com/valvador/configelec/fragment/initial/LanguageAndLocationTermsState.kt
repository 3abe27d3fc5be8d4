/*
 * Lists the terms stages of the language and location screen as four data-free singletons that can
 * travel inside a Parcel, as Fetched does with writeParcelable. Each writes one placeholder int
 * and its CREATOR reads it back and returns the same object, so identity comparison still holds
 * after restore.
 */
package com.valvador.configelec.fragment.initial

import android.os.Parcel
import android.os.Parcelable

sealed class LanguageAndLocationTermsState : Parcelable {

    object NotStarted : LanguageAndLocationTermsState() {
        override fun describeContents() = 0
        /**
         * The value 1 is never checked on read; only its presence keeps writer and reader in step.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)
        @JvmField
        val CREATOR = object : Parcelable.Creator<NotStarted> {
            override fun createFromParcel(parcel: Parcel): NotStarted {
                parcel.readInt()
                return NotStarted
            }

            override fun newArray(size: Int) = arrayOfNulls<NotStarted>(size)
        }
    }

    object ToBeDisplayed : LanguageAndLocationTermsState() {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)
        @JvmField
        val CREATOR = object : Parcelable.Creator<ToBeDisplayed> {
            override fun createFromParcel(parcel: Parcel): ToBeDisplayed {
                parcel.readInt()
                return ToBeDisplayed
            }

            override fun newArray(size: Int) = arrayOfNulls<ToBeDisplayed>(size)
        }
    }

    object Displayed : LanguageAndLocationTermsState() {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)
        @JvmField
        val CREATOR = object : Parcelable.Creator<Displayed> {
            override fun createFromParcel(parcel: Parcel): Displayed {
                parcel.readInt()
                return Displayed
            }

            override fun newArray(size: Int) = arrayOfNulls<Displayed>(size)
        }
    }

    object Accepted : LanguageAndLocationTermsState() {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)
        @JvmField
        val CREATOR = object : Parcelable.Creator<Accepted> {
            override fun createFromParcel(parcel: Parcel): Accepted {
                parcel.readInt()
                return Accepted
            }

            override fun newArray(size: Int) = arrayOfNulls<Accepted>(size)
        }
    }
}
