package api

import com.valvador.configelec.data.apigee.entity.TranscriptsNetwork
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** The API gateway's training transcripts of a user, one page at a time. */
interface ApigeeApi : AuthApiService {
    @GET("v1/training/users/{federatedId}/transcripts")
    suspend fun getTranscripts(
        @Path("federatedId") federatedId: String,
        @Query("pageNumber") pageNumber: Int,
        @Query("language") language: String,
    ): TranscriptsPage
}

class TranscriptsPage(val items: List<TranscriptsNetwork>)
