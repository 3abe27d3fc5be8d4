package com.se.module.seschneidercharge.data

import android.content.Context
import com.se.module.seschneidercharge.infrastructure.retry.RetryCallAdapter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The link to the charger: connected once the phone is on the charger's Wi-Fi. The charger's
 * address is the setting [CHARGER_URL_KEY] of the preferences [PREFERENCES].
 */
class Client(val context: Context) {

    sealed class ConnectionState {
        object Disconnected : ConnectionState()
        data class Connected(val api: Any) : ConnectionState()
    }

    private val _connection = MutableStateFlow<ConnectionState>(ConnectionState.Disconnected)
    val connection: StateFlow<ConnectionState> = _connection

    /** Opens the charger's API at the configured address; without one, stays disconnected. */
    fun connect() {
        val baseUrl = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
            .getString(CHARGER_URL_KEY, null) ?: return
        _connection.value = ConnectionState.Connected(
            Retrofit.Builder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RetryCallAdapter.Factory())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(SchneiderChargeProRetrofitApi::class.java)
        )
    }

    companion object {
        const val PREFERENCES = "seschneidercharge"
        const val CHARGER_URL_KEY = "charger_base_url"
    }
}
