/*
 * Models the three stages of loading transcripts as a sealed, parcelable state so it can be saved
 * and restored with the screen. The two singleton stages write a single int marker. Success writes
 * only its transcripts.
 */
package com.valvador.configelec.activities

import android.os.Parcel
import android.os.Parcelable
import com.valvador.configelec.model.entity.Transcripts

sealed interface TranscriptState : Parcelable {

    object NotStarted : TranscriptState {

        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<NotStarted> = NotStartedCreator()
    }

    object Loading : TranscriptState {

        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Loading> = LoadingCreator()
    }

    data class Success(val transcripts: Transcripts) : TranscriptState {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Success> = SuccessCreator()
        }

        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            // Success adds no marker of its own before the transcripts' data, so the matching
            // creator has to read exactly the layout Transcripts writes.
            transcripts.writeToParcel(out, flags)
        }

    }

}
