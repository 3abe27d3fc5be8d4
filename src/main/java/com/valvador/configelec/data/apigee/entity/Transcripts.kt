package com.valvador.configelec.data.apigee.entity

/** A training transcript as the API gateway sends it. */
class TranscriptNetwork(val id: String, val status: TranscriptStatusNetwork)

enum class TranscriptStatusNetwork { Completed, PendingEvaluation, InProgress, Unknown }

class TranscriptsNetwork(val transcripts: List<TranscriptNetwork>)

/** A transcript as stored on the device. */
data class TranscriptStorage(val id: String)

/** The stored transcripts and the user they belong to. */
data class TranscriptsStorage(val userId: String, val transcripts: List<TranscriptStorage>)
