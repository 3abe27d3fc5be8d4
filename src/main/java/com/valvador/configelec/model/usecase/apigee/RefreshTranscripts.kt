/*
 * Refreshes the transcripts from the cloud through GetTranscript and saves them to storage. When
 * that fails, it returns the transcripts from GetStoredTranscripts instead.
 */
package com.valvador.configelec.model.usecase.apigee

import com.valvador.configelec.data.apigee.ApigeeRepository
import com.valvador.configelec.model.entity.Transcripts
import retrofit2.HttpException

class RefreshTranscripts(
    private val repository: ApigeeRepository,
    private val getTranscript: GetTranscript,
    private val storedTranscripts: GetStoredTranscripts
) {

    suspend operator fun invoke(): Result<Transcripts> {
        // mapCatching turns a failed storage write into a failure, which sends the call to the
        // fallback below.
        val cloudResult = getTranscript().mapCatching { transcripts ->
            repository.getStorage().updateOrCreateTranscripts(transcripts.toStorage())
            transcripts
        }

        if (cloudResult.isSuccess) {
            return cloudResult
        }

        // On any failure fall back to the stored transcripts, cleared first on an HTTP error
        return runCatching {
            if (cloudResult.exceptionOrNull() is HttpException) {
                repository.getStorage().deleteTranscripts()
            }

            // If deleting or reading stored transcripts throws, runCatching returns that failure.
            storedTranscripts().getOrThrow()
        }
    }
}
