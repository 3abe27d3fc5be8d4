/*
 * Returns the stored transcripts only when they belong to the federated ID saved in persistent
 * preferences. Otherwise it clears the storage and falls back to the default transcripts, using
 * that ID as owner when one exists. Any exception becomes a failed Result.
 */
package com.valvador.configelec.model.usecase.apigee

import com.valvador.configelec.data.apigee.ApigeeRepository
import com.valvador.configelec.model.entity.Transcripts
import com.se.module.semodulemanager.storage.SEPersistentData
import app.ContextHolder

class GetStoredTranscripts(
    private val repository: ApigeeRepository,
    private val contextHolder: ContextHolder
) {

    suspend operator fun invoke(): Result<Transcripts> = runCatching {

        val federatedId: String? = SEPersistentData.getString(
            contextHolder.context,
            "ciam_userprofile_preferences", "federatedId", null
        )
        val storedTranscripts = repository.getStorage().readTranscripts()
        if (storedTranscripts.let {
                    it.isSuccess && it.getOrThrow().userId == federatedId
                }) {
            Transcripts.fromStorage(storedTranscripts.getOrThrow())
        } else {
            // Clears the old data so that it can't be returned later. For example, if the stored
            // userId is A and the current ID is B, the storage is cleared and Transcripts(B,
            // defaults) is returned.
            repository.getStorage().deleteTranscripts()
            if (federatedId != null) {
                Transcripts(federatedId, Transcripts.DEFAULT.transcripts)
            } else {
                Transcripts.DEFAULT
            }
        }
    }
}
