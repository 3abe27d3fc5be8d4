/*
 * Turns Wi-Fi network-state broadcasts into a LiveData<Boolean> that observers read through
 * getNetworkStatus. onReceive takes the NetworkInfo from the intent and passes its detailed state
 * to changeState. changeState posts true for CONNECTED and false for DISCONNECTED.
 */
package com.se.module.seprosumersolarsystem.nam.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class WifiStatusReceiver : BroadcastReceiver() {
    private val isNetworkLiveData = MutableLiveData<Boolean>()
    private fun changeState(state: NetworkInfo.DetailedState) {
        val isConnected = when(state){
            NetworkInfo.DetailedState.CONNECTED -> {
                true
            }
            NetworkInfo.DetailedState.DISCONNECTED -> {
                false
            }
            else -> {
                // Transitional states such as CONNECTING return here without posting, so observers
                // keep the last connected or disconnected value.
                return
            }

        }
        // postValue delivers on the main thread, and rapid successive posts may be merged into
        // only the latest value.
        isNetworkLiveData.postValue(isConnected)
    }

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        if (action == WifiManager.NETWORK_STATE_CHANGED_ACTION) {
            val networkInfo = intent.getParcelableExtra<NetworkInfo>(WifiManager.EXTRA_NETWORK_INFO)
            val state = networkInfo!!.detailedState
            changeState(state)
        }
    }

    fun getNetworkStatus(): LiveData<Boolean> {
        return isNetworkLiveData
    }
}
