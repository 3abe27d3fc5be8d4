/*
 * Persists a user ID and a set of transcript IDs under the "apigee_storage" group through
 * SEPersistentData. A Mutex serializes writes, deletes and reads on one instance, so a read cannot
 * interleave with a half-done update. Each method returns a Result, so failures come back as
 * values and are not thrown.
 */
package com.valvador.configelec.data.apigee

import android.content.Context
import com.valvador.configelec.data.apigee.entity.TranscriptStorage
import com.valvador.configelec.data.apigee.entity.TranscriptsStorage
import com.se.module.semodulemanager.storage.SEPersistentData
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ApigeeStorage(private val context: Context) {
    private val mutex = Mutex()

    suspend fun updateOrCreateTranscripts(transcriptsStorage: TranscriptsStorage) = runCatching {
        mutex.withLock {
            SEPersistentData.putString(context, "apigee_storage", "user", transcriptsStorage.userId)
            // Only IDs are stored, so duplicate IDs collapse into one and list order is lost.
            SEPersistentData.putStringSet(context, "apigee_storage", "transcripts", transcriptsStorage.transcripts.map { it.id }.toSet())
        }
    }

    suspend fun deleteTranscripts() = runCatching {
        mutex.withLock {
            // Both keys are removed, so a later read fails and does not mix an old user with new
            // transcripts.
            SEPersistentData.remove(context,"apigee_storage", "user")
            SEPersistentData.remove(context,"apigee_storage", "transcripts")
        }
    }

    suspend fun readTranscripts() = runCatching {
        mutex.withLock {
            // If either key is missing, error() throws inside runCatching, so readTranscripts then
            // returns a failure, for example after deleteTranscripts.
            TranscriptsStorage(
                SEPersistentData.getString(context, "apigee_storage", "user", null) ?: error("Invalid or missing stored user ID"),
                SEPersistentData.getStringSet(context, "apigee_storage", "transcripts", null)?.map { TranscriptStorage(it) } ?: error("Invalid or missing stored transcripts")
            )
        }
    }
}
