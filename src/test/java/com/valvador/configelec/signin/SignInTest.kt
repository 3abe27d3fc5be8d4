package com.valvador.configelec.signin

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import androidx.test.core.app.ApplicationProvider
import com.se.module.seconsent.models.ConsentStatus
import com.se.module.seevcharger.data.cloudapi.auth.ApigeeAuthManager
import com.se.module.seevcharger.data.entity.device.wifi.authentication.AuthSessionManager
import com.valvador.configelec.MainActivity
import com.valvador.configelec.fragment.login.refreshAnonymousConsents
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import signin.Device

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
        servers.issueGatewayToken("gateway-token-1")
        val session = AuthSessionManager()
        runBlocking { ApigeeAuthManager(session).refreshToken(force = true) }.getOrThrow()
        assertEquals("gateway-token-1", session.getApigeeToken())
    }

    @Test
    fun gatewayRefusalReachesTheRequesterAsAFailure() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // No token to issue: the gateway answers 503.
        val session = AuthSessionManager()
        assertTrue(runBlocking { ApigeeAuthManager(session).refreshToken(force = true) }.isFailure)
        assertFalse(session.isSessionExist())
    }

    @Test
    fun anonymousConsentsRefreshWithTheGuestId() {
        Device().launch(MainActivity::class.java)
        servers.issueCollectionPointToken("collection-point-token-1")
        val before = servers.receipts.size
        val result = runBlocking { refreshAnonymousConsents(app, Handler(HandlerThread("consents").apply { start() }.looper)) }
        assertEquals(ConsentStatus("com.valvador.ConfigElec", "GUEST", false, "{\"receipt\":\"${before + 1}\"}"), result.getOrThrow())
        val receipt = JSONObject(servers.receipts.last().body.readUtf8())
        assertEquals("com.valvador.ConfigElec", receipt.getString("identifier"))
        assertEquals("collection-point-token-1", receipt.getString("requestInformation"))
    }
}
