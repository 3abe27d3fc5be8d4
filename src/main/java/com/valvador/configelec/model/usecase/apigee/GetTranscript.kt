/*
 * Builds the signed-in user's transcript list by reading their federatedId from persistent
 * preferences, then requesting transcript pages one at a time from the Apigee API. The page loop
 * stops at the first empty page or after ten pages. Each request is paced first and run inside
 * repository.runAuthRetry. Only Completed and PendingEvaluation transcripts are kept, reduced to
 * their ids and tagged with the federatedId.
 */
package com.valvador.configelec.model.usecase.apigee

import app.ContextHolder
import com.valvador.configelec.data.apigee.ApigeeRepository
import com.valvador.configelec.data.apigee.entity.TranscriptNetwork
import com.valvador.configelec.data.apigee.entity.TranscriptStatusNetwork
import com.valvador.configelec.data.apigee.entity.TranscriptsNetwork
import com.valvador.configelec.model.entity.Transcript
import com.valvador.configelec.model.entity.Transcripts
import com.se.module.semodulemanager.storage.SEPersistentData
import util.Pacing

class GetTranscript(
    private val repository: ApigeeRepository,
    private val contextProvider: ContextHolder
) {

    suspend operator fun invoke(): Result<Transcripts> {
        // When no federatedId is stored, the method fails here and no network request is made.
        val federatedId = SEPersistentData.getString(
            contextProvider.context,
            "ciam_userprofile_preferences",
            "federatedId",
            null
        ) ?: return Result.failure(IllegalStateException("User must be logged to cIAM"))

        // A failure on any page fails the whole call, and pages already fetched are discarded.
        val transcriptsNetwork = fetchAllPages(federatedId).getOrElse {
            return Result.failure(it)
        }

        val transcriptsWithFilterStatus =
            TranscriptsNetwork(transcriptsNetwork.transcripts.filter {
                // Any other status is dropped, so the result can hold fewer ids than were fetched.
                listOf(TranscriptStatusNetwork.Completed, TranscriptStatusNetwork.PendingEvaluation).contains(
                    it.status
                )
            })

        val transcripts =
            Transcripts(federatedId, transcriptsWithFilterStatus.transcripts.map {
                Transcript(it.id)
            })

        return Result.success(transcripts)
    }

    private suspend fun fetchAllPages(federatedId: String): Result<TranscriptsNetwork> {
        val allTranscripts = mutableListOf<TranscriptNetwork>()
        var page = 1

        // Pages 1 to 10 at most
        while (page < 11) {
            // This runs before every request, including the first.
            Pacing.beforeRequest(this)

            val response = fetchOnePage(
                federatedId = federatedId,
                pageNumber = page
            )
            response.fold(
                onSuccess = {
                    allTranscripts.addAll(it.transcripts)

                    if (it.transcripts.isEmpty()) {
                        return Result.success(TranscriptsNetwork(allTranscripts))
                    }

                    page++
                },
                onFailure = {
                    return Result.failure(it)
                }
            )
        }

        // This is reached only when page 10 was non-empty; later pages are never requested.
        return Result.success(TranscriptsNetwork(allTranscripts))
    }

    private suspend fun fetchOnePage(
        federatedId: String,
        pageNumber: Int
    ): Result<TranscriptsNetwork> = repository.runAuthRetry {
        val api = repository.api

        val transcriptsNetwork = api.getTranscripts(
            federatedId = federatedId,
            pageNumber = pageNumber,
            language = "en-US"
        )

        // Each response must wrap exactly one page object, otherwise require throws inside the
        // runAuthRetry block.
        require(transcriptsNetwork.items.size == 1) { "Invalid response format" }

        return@runAuthRetry transcriptsNetwork.items.first()
    }
}
