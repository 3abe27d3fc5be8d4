package com.valvador.configelec.model.usecase.apigee

import com.valvador.configelec.model.entity.Transcripts

/** The transcripts, from the gateway or else as stored. */
class FetchTranscriptsUseCase(private val refreshTranscripts: RefreshTranscripts) {
    suspend fun execute(): Result<Transcripts> = refreshTranscripts()
}
