/*
 * Retrofit declaration of the gateway's token call: a form-encoded POST to token with client id,
 * secret and grant type.
 */
package api

import com.squareup.moshi.Json
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The API gateway's client-credentials token. */
interface AuthApiService {
    @FormUrlEncoded
    @POST("token")
    suspend fun generateToken(
        @Field("client_id") clientKey: String,
        @Field("client_secret") clientSecret: String,
        @Field("grant_type") grantType: String,
    ): AuthTokenResponse
}

/**
 * Moshi reads the JSON field access_token into accessToken.
 */
class AuthTokenResponse(@Json(name = "access_token") val accessToken: String)
