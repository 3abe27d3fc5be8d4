package com.valvador.configelec.activities

import android.os.Parcel
import android.os.Parcelable
import com.valvador.configelec.model.entity.Transcripts
import kotlinx.parcelize.parcelableCreator

/** Read back the marker int that NotStarted writes. */
class NotStartedCreator : Parcelable.Creator<TranscriptState.NotStarted> {
    override fun createFromParcel(source: Parcel) = TranscriptState.NotStarted.also { source.readInt() }
    override fun newArray(size: Int) = arrayOfNulls<TranscriptState.NotStarted>(size)
}

/** Read back the marker int that Loading writes. */
class LoadingCreator : Parcelable.Creator<TranscriptState.Loading> {
    override fun createFromParcel(source: Parcel) = TranscriptState.Loading.also { source.readInt() }
    override fun newArray(size: Int) = arrayOfNulls<TranscriptState.Loading>(size)
}

/** Reads the Transcripts that Success writes. */
class SuccessCreator : Parcelable.Creator<TranscriptState.Success> {
    override fun createFromParcel(source: Parcel) = TranscriptState.Success(parcelableCreator<Transcripts>().createFromParcel(source))
    override fun newArray(size: Int) = arrayOfNulls<TranscriptState.Success>(size)
}
