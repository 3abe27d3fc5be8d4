package com.valvador.configelec.signin

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.se.module.seevcharger.data.cloudapi.auth.ApigeeAuthManager
import com.se.module.seevcharger.data.entity.device.wifi.authentication.AuthSessionManager
import com.se.module.semodulemanager.storage.SEPersistentData
import com.valvador.configelec.MainActivity
import com.valvador.configelec.initializers.SignInInitializer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The sign-in jobs, from the launcher, with the stand-in servers running. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignInTestApp::class)
class SignInTest {

    private val app = ApplicationProvider.getApplicationContext<Context>()
    private val servers = SignInTestApp.servers

    /** The EV charger module asks the auth module for a gateway token over the bus. */
    @Test
    fun gatewayTokenReachesABusRequester() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val session = AuthSessionManager()
        runBlocking { ApigeeAuthManager(session).refreshToken(force = true) }.getOrThrow()
        assertEquals(servers.gatewayTokens.last(), session.getApigeeToken())
    }

    @Test
    fun gatewayRefusalReachesTheRequesterAsAFailure() {
        // The settings give a secret the gateway does not know: it refuses the client.
        SEPersistentData.putString(app, SignInInitializer.SETTINGS, SignInInitializer.API_SECRET, "secret-0")
        SignInInitializer().create(app)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val session = AuthSessionManager()
        assertTrue(runBlocking { ApigeeAuthManager(session).refreshToken(force = true) }.isFailure)
        assertFalse(session.isSessionExist())
    }
}
