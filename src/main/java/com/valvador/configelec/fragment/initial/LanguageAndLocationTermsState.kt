package com.valvador.configelec.fragment.initial

import android.os.Parcel
import android.os.Parcelable

/**
 * Terms states are singletons, and each is parcelled as one placeholder int.
 */
sealed class LanguageAndLocationTermsState : Parcelable {

    object NotStarted : LanguageAndLocationTermsState() {
        override fun describeContents() = 0
        /**
         * The value is ignored on read, but it must still be read so that later fields stay
         * aligned.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)
        @JvmField
        val CREATOR = object : Parcelable.Creator<NotStarted> {
            override fun createFromParcel(p0: Parcel): NotStarted {
                p0.readInt()
                return NotStarted
            }

            override fun newArray(p0: Int) = arrayOfNulls<NotStarted>(p0)
        }
    }

    object ToBeDisplayed : LanguageAndLocationTermsState() {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)
        @JvmField
        val CREATOR = object : Parcelable.Creator<ToBeDisplayed> {
            override fun createFromParcel(p0: Parcel): ToBeDisplayed {
                p0.readInt()
                return ToBeDisplayed
            }

            override fun newArray(p0: Int) = arrayOfNulls<ToBeDisplayed>(p0)
        }
    }

    object Displayed : LanguageAndLocationTermsState() {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)
        @JvmField
        val CREATOR = object : Parcelable.Creator<Displayed> {
            override fun createFromParcel(p0: Parcel): Displayed {
                p0.readInt()
                return Displayed
            }

            override fun newArray(p0: Int) = arrayOfNulls<Displayed>(p0)
        }
    }

    object Accepted : LanguageAndLocationTermsState() {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)
        @JvmField
        val CREATOR = object : Parcelable.Creator<Accepted> {
            override fun createFromParcel(p0: Parcel): Accepted {
                p0.readInt()
                return Accepted
            }

            override fun newArray(p0: Int) = arrayOfNulls<Accepted>(p0)
        }
    }
}
