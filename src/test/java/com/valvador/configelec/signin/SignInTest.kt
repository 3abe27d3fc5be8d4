package com.valvador.configelec.signin

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.HandlerThread
import androidx.test.core.app.ApplicationProvider
import com.se.module.seconsent.models.ConsentStatus
import com.se.module.seidms.AuthentModule
import com.se.module.semodulemanager.bus.SEBus
import com.se.module.semodulemanager.bus.message.SEBusMessage
import com.valvador.configelec.MainActivity
import com.valvador.configelec.fragment.login.refreshAnonymousConsents
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The sign-in jobs, from the launcher, with the stand-in servers running. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignInTestApp::class)
class SignInTest {

    private val app = ApplicationProvider.getApplicationContext<Context>()
    private val servers = SignInTestApp.servers

    @Test
    fun gatewayTokenReachesABusRequester() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        servers.issueGatewayToken("gateway-token-1")
        val requester = AuthentModule.getInstance()!!
        val answered = CountDownLatch(1)
        var reply: SEBusMessage? = null
        SEBus.request(SEBusMessage("seauth.refreshapigeetoken", requester), requester.subscriptions) {
            reply = it
            answered.countDown()
        }
        assertTrue(answered.await(10, TimeUnit.SECONDS))
        assertEquals("gateway-token-1", reply!!.data["apigeetoken"])
    }

    @Test
    fun gatewayRefusalReachesTheRequesterAsAnError() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val requester = AuthentModule.getInstance()!!
        val answered = CountDownLatch(1)
        var reply: SEBusMessage? = null
        // No token queued: the gateway answers 503.
        SEBus.request(SEBusMessage("seauth.refreshapigeetoken", requester), requester.subscriptions) {
            reply = it
            answered.countDown()
        }
        assertTrue(answered.await(10, TimeUnit.SECONDS))
        assertTrue(reply!!.data["seError"] is com.se.module.exception.SEModuleException)
    }

    @Test
    fun anonymousConsentsRefreshWithTheGuestId() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        online()
        servers.issueCollectionPointToken("collection-point-token-1")
        val before = servers.receipts.size
        val handler = Handler(HandlerThread("consents").apply { start() }.looper)
        val result = runBlocking { refreshAnonymousConsents(app, handler) }
        assertEquals(ConsentStatus("com.valvador.ConfigElec", "GUEST", false, "{\"receipt\":\"${before + 1}\"}"), result.getOrThrow())
        val receipt = JSONObject(servers.receipts.last().body.readUtf8())
        assertEquals("com.valvador.ConfigElec", receipt.getString("identifier"))
        assertEquals("collection-point-token-1", receipt.getString("requestInformation"))
    }

    private fun online() {
        val manager = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }
}
