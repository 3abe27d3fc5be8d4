/*
 * Exposes root detection to the UI as LiveData and decides whether a rooted-phone warning is
 * shown. isPhoneRooted runs the use case, while shouldShowRootedPhoneWarning switches on a
 * detection-enabled flag and then follows the shared, publicly writable rootedState.
 */
package com.valvador.configelec.activities

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.valvador.configelec.model.usecase.IsPhoneRootedUseCase

class PhoneViewModel(private val isPhoneRootedUseCase: IsPhoneRootedUseCase) : ViewModel() {

    val rootedState = MutableLiveData(false)

    /**
     * The liveData builder runs the use case when the returned LiveData first gets an active
     * observer, and each call builds a new LiveData that checks again.
     */
    fun isPhoneRooted(): LiveData<Boolean> = liveData {
        emit(isPhoneRootedUseCase.execute())
    }

    /**
     * Determines whenever a "rooted phone" warning has to be shown.
     */
    fun shouldShowRootedPhoneWarning(isRootDetectionEnabled: LiveData<Boolean>): LiveData<Boolean> =
        isRootDetectionEnabled.switchMap { enabled ->
            if (enabled) {
                rootedState.map { it == true }
            } else {
                // While detection is disabled, the warning source is a fixed false, so rootedState
                // changes are ignored until the flag turns true.
                MutableLiveData(false)
            }
        }
}
