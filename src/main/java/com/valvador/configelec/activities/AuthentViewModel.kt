package com.valvador.configelec.activities

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.se.module.seidms.model.SSOAuthStateToken
import com.se.module.semodulemanager.bus.SEBus
import com.se.module.semodulemanager.bus.message.SEBusMessage
import com.se.module.semodulemanager.bus.message.handlers.SEBusMessageHandler

/** The sign-in state the launcher shows. */
sealed class State {
    object LoggedOut : State()

    /** Signed in; profile holds the user's stored profile fields (email, firstName...). */
    data class LoggedIn(val profile: Map<String, Any?>) : State()

    data class Failed(val error: Throwable) : State()
}

/** A token call succeeded without a token: nobody is signed in. */
class MissingAuthentToken : Exception("No authentication token")

/**
 * Follows the sign-in module's auth state event ("seidms.authstate.changed", sent with the
 * profile after each login, refresh and logout) and the results of the sign-in screens.
 */
class AuthentViewModel : ViewModel() {

    private val mutableState = MutableLiveData<State>(State.LoggedOut)
    val state: LiveData<State> = mutableState

    private val subscription = SEBus.subscribe("seidms.authstate.changed", SEBusMessageHandler { message ->
        val data = (message as SEBusMessage).data
        mutableState.postValue(if (data["accessToken"] != null) State.LoggedIn(data) else State.LoggedOut)
    })

    fun onLogin(result: Result<SSOAuthStateToken>) = onFailure(result)

    fun onLogout() = mutableState.postValue(State.LoggedOut)

    fun onUpdatedProfile(result: Result<SSOAuthStateToken>) = onFailure(result)

    /** Without a valid token (none stored, or the refresh refused) nobody is signed in. */
    fun onRefresh(result: Result<SSOAuthStateToken>) {
        if (result.isFailure) mutableState.postValue(State.LoggedOut)
    }

    // A success has already reached the state through the auth state event.
    private fun onFailure(result: Result<SSOAuthStateToken>) {
        result.exceptionOrNull()?.let { mutableState.postValue(State.Failed(it)) }
    }

    override fun onCleared() = SEBus.unsubscribe(subscription)
}
