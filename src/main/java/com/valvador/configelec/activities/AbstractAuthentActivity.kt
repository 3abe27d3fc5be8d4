/*
 * Base activity that runs single sign-on login, logout and token refresh through one
 * AuthentViewModel. Launcher results and refreshed tokens go to the view model, and its state
 * LiveData, observed from onCreate, reaches subclasses through onModelStateChanged.
 */
package com.valvador.configelec.activities

import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import c9.TokenRefreshCheck
import com.se.module.seesetuptoolkit.R
import com.se.module.seidms.AuthentModule
import com.se.module.seidms.activities.LoginContract
import com.se.module.seidms.activities.LogoutContract
import com.se.module.seidms.model.LoginOptions
import com.se.module.seidms.model.LogoutOptions
import com.se.module.seidms.model.SSOAuthStateToken
import com.se.module.semodulemanager.storage.SEPersistentData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import v2.Tracer

abstract class AbstractAuthentActivity : AppCompatActivity() {

    private val viewModel by viewModels<AuthentViewModel>()

    /**
     * Registered in a field initializer, so registration happens before the activity reaches
     * STARTED, as the Activity Result API requires; the raw result goes to the view model
     * unchanged.
     */
    private val loginLauncher: ActivityResultLauncher<LoginOptions> =
        registerForActivityResult(LoginContract()) { result -> viewModel.onLogin(result) }

    /**
     * Protected so subclasses can start logout; the logout result is ignored, and only its return
     * is reported.
     */
    protected val logoutLauncher: ActivityResultLauncher<LogoutOptions> =
        registerForActivityResult(LogoutContract()) { viewModel.onLogout() }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        viewModel.state.observe(this, ::onModelStateChanged)
    }

    /**
     * Throws NullPointerException if the module singleton has not been created yet.
     */
    val authentModule: AuthentModule
        get() = AuthentModule.getInstance()!!

    abstract fun onModelStateChanged(state: State)

    protected fun login() {
        Tracer.trace(this)
        val module = authentModule
        // Login parameters taken from the stored settings, plus fixed ones
        val options = buildMap<String, String> {
            // A missing setting is left out of the map rather than sent empty.
            SEPersistentData.getString(this@AbstractAuthentActivity, "settings_preferences", "selanguage", null)
                ?.let { put("lang", it) }
            SEPersistentData.getString(this@AbstractAuthentActivity, "settings_preferences", "secountry", null)
                ?.let { put("countryCode", it) }
            put("BT", "SC")
        }
        module.login(
            loginLauncher,
            LoginOptions(options, resources.getColor(R.color.seesetuptoolkit_schneider, null))
        )
    }

    protected fun onUserProfile(result: Result<SSOAuthStateToken?>) =
        viewModel.onUpdatedProfile(result.requireToken())

    // Refreshes the token when possible, otherwise waits briefly and reads the current one
    protected suspend fun refreshToken(scope: CoroutineScope) {
        val refreshed = if (TokenRefreshCheck.canRefresh(this)) {
            Tracer.trace(scope)
            suspendRefreshToken(authentModule, null)
        } else {
            delay(300)
            Tracer.trace(scope)
            suspendGetToken(authentModule, null)
        }
        viewModel.onRefresh(refreshed)
    }
}
