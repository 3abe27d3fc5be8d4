/*
 * App-side Parcelable transcripts that keep only ids; conversion to and from storage maps
 * federatedId to userId.
 */
package com.valvador.configelec.model.entity

import android.os.Parcelable
import com.valvador.configelec.data.apigee.entity.TranscriptStorage
import com.valvador.configelec.data.apigee.entity.TranscriptsStorage
import kotlinx.parcelize.Parcelize

@Parcelize
data class Transcript(val id: String) : Parcelable

/** The user's completed (or pending evaluation) trainings; no user and none by default. */
@Parcelize
data class Transcripts(val federatedId: String?, val transcripts: List<Transcript>) : Parcelable {

    /**
     * A null federatedId is stored as an empty string, and fromStorage returns that string, not
     * null.
     */
    fun toStorage() = TranscriptsStorage(federatedId ?: "", transcripts.map { TranscriptStorage(it.id) })

    companion object {
        val DEFAULT = Transcripts(null, emptyList())

        fun fromStorage(storage: TranscriptsStorage) = Transcripts(storage.userId, storage.transcripts.map { Transcript(it.id) })
    }
}
