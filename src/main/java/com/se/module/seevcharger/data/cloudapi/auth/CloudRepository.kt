/*
 * Gathers what cloud calls need: the Retrofit API, the session manager holding the Apigee token,
 * the app context, demo mode and internet status.
 */
package com.se.module.seevcharger.data.cloudapi.auth

import android.content.Context
import com.se.module.seevcharger.data.api.retrofit.EVApi
import com.se.module.seevcharger.data.entity.device.internet.NetworkStatusTracker
import com.se.module.seevcharger.data.entity.device.wifi.connection.CloudRetrofitBuilder
import com.se.module.seevcharger.toolkit.modulesingletoninterface.SeEvChargerModuleData

class CloudRepository(val evChargerData: SeEvChargerModuleData, val retrofitBuilder: CloudRetrofitBuilder, val networkStatus:NetworkStatusTracker){
    /**
     * Created on first use with the builder's session manager, so refreshes and the interceptor
     * share one token.
     */
    val authManager: ApigeeAuthManager by lazy {
        ApigeeAuthManager(retrofitBuilder.sessionManager)
    }

    /**
     * Clears only the token; the next refreshToken then finds no session and fetches one.
     */
    fun clearCloudSession(){
        retrofitBuilder.sessionManager.clearApigeeToken()
    }

    fun getCloudApi(): EVApi {
        return retrofitBuilder.cloudApi
    }

    fun getContext(): Context {
       return evChargerData.applicationContext
    }

    fun isDemoMode(): Boolean {
        return evChargerData.isDemoMode()
    }

    fun isInternetConnected(): Boolean = networkStatus.isInternetConnected()

}
