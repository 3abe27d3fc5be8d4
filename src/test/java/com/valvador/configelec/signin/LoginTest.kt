package com.valvador.configelec.signin

import android.accounts.AccountManager
import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.se.module.seidms.AuthentModule
import com.se.module.seidms.model.SSOAuthStateToken
import com.valvador.ConfigElec.R
import com.valvador.configelec.MainActivity
import com.valvador.configelec.RecordedAnalytics
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.webkit.WebView
import com.se.module.seidms.activities.ProfileActivity
import com.se.module.seidms.exception.SELogoutRequiredException
import com.valvador.configelec.activities.suspendGetToken
import android.os.HandlerThread
import com.se.module.seconsent.models.ConsentStatus
import com.valvador.configelec.fragment.login.refreshLoggedUserConsents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import signin.AccountServiceShadow
import signin.Device

/** Sign-in through the identity server's pages, from the launcher. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignInTestApp::class, shadows = [AccountServiceShadow::class])
class LoginTest {

    private val app = ApplicationProvider.getApplicationContext<Context>()
    private val identity = SignInTestApp.identity
    private val accounts get() = AccountManager.get(app).getAccountsByType(app.getString(R.string.seidms_account_type))
    private val device = Device()

    private fun signedIn(): ActivityController<MainActivity> {
        identity.signIn(JSONObject().put("email", "ada@example.com").put("firstName", "Ada").put("lastName", "Lovelace"))
        val main = device.launch(MainActivity::class.java)
        shadowOf(main.get()).clickMenuItem(R.id.signInItem)
        // The first use of the account asks the user to allow the app.
        assertTrue(device.runUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(device.runUntil { main.get().supportActionBar?.subtitle == "ada@example.com" })
        return main
    }

    @Test
    fun loginCreatesTheAccountAndShowsTheUser() {
        signedIn()
        assertEquals(listOf("ada@example.com"), accounts.map { it.name })
    }

    @Test
    fun logoutRemovesTheAccountAndRevokesItsTokens() {
        val main = signedIn()
        shadowOf(main.get()).clickMenuItem(R.id.signInItem)
        assertTrue(device.runUntil { accounts.isEmpty() && main.get().supportActionBar?.subtitle == null })
        assertEquals("/identity/VFP_IDMS_IDPSloInit", device.browsed.last().path)
        assertTrue(device.runUntil { identity.revoked.isNotEmpty() })
    }

    @Test
    fun refreshReturnsANewToken() {
        signedIn()
        val before = AccountManager.get(app).peekAuthToken(accounts.single(), "configelec")
        var refreshed: Result<SSOAuthStateToken>? = null
        AuthentModule.getInstance()!!.refreshToken { refreshed = it }
        assertTrue(device.runUntil { refreshed != null })
        val token = refreshed!!.getOrThrow().accessToken
        assertNotEquals(before, token)
        assertEquals(identity.accessTokens.last(), token)
    }

    @Test
    fun sessionTransferGivesTheFrontDoorUrlWithAFreshToken() {
        val main = signedIn()
        var url: Result<String>? = null
        AuthentModule.getInstance()!!.sessionTransfer(main.get(), "Other App", "https://other.example/home") { url = it }
        assertTrue(device.runUntil { url != null })
        assertEquals(
            "${identity.baseUrl.replace(Regex(":\\d+$"), "")}/identity/secur/frontdoor.jsp?sid=${identity.accessTokens.last()}" +
                "&retURL=%2Fidentity%2FTransferSession%3Fapp%3DOther%2520App%26target_link_uri%3Dhttps%253A%252F%252Fother.example%252Fhome",
            url!!.getOrThrow()
        )
    }

    /** Signed in, the consents go under the user's email and with the user's access token. */
    @Test
    fun loggedInConsentsRefreshWithTheProfileEmail() {
        signedIn()
        SignInTestApp.servers.issueCollectionPointToken("collection-point-token-2")
        var status: Result<ConsentStatus>? = null
        val handler = Handler(HandlerThread("consents").apply { start() }.looper)
        CoroutineScope(Dispatchers.IO).launch { status = refreshLoggedUserConsents(app, handler) }
        assertTrue(device.runUntil { status != null })
        assertEquals("ada@example.com" to "LOGGED_IN", status!!.getOrThrow().let { it.userId to it.configName })
        assertTrue(status!!.getOrThrow().loggedIn)
    }

    @Test
    fun silentSsoGivesTheSignedInTokenWithoutTheBrowser() {
        val main = signedIn()
        val pages = device.browsed.size
        var sso: Result<SSOAuthStateToken?>? = null
        AuthentModule.getInstance()!!.runSSO(main.get()) { sso = it }
        assertTrue(device.runUntil { sso != null })
        assertEquals(identity.accessTokens.last(), sso!!.getOrThrow()!!.accessToken)
        assertEquals(pages, device.browsed.size)
    }

    /** Revoking the token ends the session at the identity server: the next refresh is refused. */
    @Test
    fun revokedTokenIsRefusedByTheIdentityServer() {
        val main = signedIn()
        var token: Result<SSOAuthStateToken>? = null
        CoroutineScope(Dispatchers.IO).launch { token = suspendGetToken(AuthentModule.getInstance()!!, null) }
        assertTrue(device.runUntil { token != null })
        var revoked: Result<Unit>? = null
        AuthentModule.getInstance()!!.revokeToken(main.get(), { revoked = it }, Handler(Looper.getMainLooper()))
        assertTrue(device.runUntil { revoked != null })
        revoked!!.getOrThrow()
        // It revokes the account's current token (renewed since getToken).
        assertNotEquals(token!!.getOrThrow().accessToken, identity.revoked.last())
        assertEquals(identity.accessTokens.last(), identity.revoked.last())
        var refreshed: Result<SSOAuthStateToken>? = null
        AuthentModule.getInstance()!!.refreshToken { refreshed = it }
        assertTrue(device.runUntil { refreshed != null })
        assertTrue(refreshed!!.exceptionOrNull() is SELogoutRequiredException)
    }

    /** The launcher's profile entry opens the identity server's profile page in the app; a PDF the page hands over opens in a viewer. */
    @Test
    fun profileEntryOpensTheProfilePageThatHandsItsDocumentsToAViewer() {
        val main = signedIn()
        shadowOf(main.get()).clickMenuItem(R.id.profileItem)
        assertTrue(device.runUntil { device.activities.last() is ProfileActivity })
        val profile = device.activities.last() as ProfileActivity
        val web = shadowOf(profile.findViewById<WebView>(com.se.module.seidms.R.id.web_view))
        assertTrue(device.runUntil { web.lastLoadedUrl != null })
        assertEquals("${identity.baseUrl}/identity/UserProfile", web.lastLoadedUrl.substringBefore('?'))
        val page = web.getJavascriptInterface("ProfileJSHandler")
        page.javaClass.getMethod("getBase64FromBlobData", String::class.java)
            .invoke(page, "data:application/pdf;base64," + Base64.encodeToString("%PDF-1.4".toByteArray(), Base64.NO_WRAP))
        val viewer = shadowOf(profile).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "application/pdf", viewer.action to viewer.type)
        assertEquals("cIam_recovery_codes.pdf", viewer.data!!.lastPathSegment)
        assertEquals("%PDF-1.4", java.io.File(app.filesDir, "cIam_recovery_codes.pdf").readText())
    }

    /** A module's analytics event (the sign-in module's, on Sign in) reaches the analytics agent, tagged with the module. */
    @Test
    @Config(shadows = [RecordedAnalytics::class], instrumentedPackages = ["com.google.firebase.analytics"])
    fun moduleAnalyticsEventReachesTheAnalyticsAgent() {
        shadowOf(device.launch(MainActivity::class.java).get()).clickMenuItem(R.id.signInItem)
        assertEquals("seidms", RecordedAnalytics.events.last { it.first == "AUTH_FLOW_LAUNCHED" }.second!!.getString("se_app"))
    }

    /** The user's new data goes through the API gateway, which keeps it. */
    @Test
    fun userDataUpdateReachesTheGateway() {
        signedIn()
        SignInTestApp.servers.issueGatewayToken("gateway-token-3")
        var updated: Result<Map<String, Any?>>? = null
        AuthentModule.getInstance()!!.setUserData(mutableMapOf("jobTitle" to "Engineer")) { updated = it }
        assertTrue(device.runUntil { updated != null })
        assertEquals("Engineer" to "ConfigElec", updated!!.getOrThrow().let { it["jobTitle"] to it["profileLastUpdateSource"] })
        assertEquals("Engineer", SignInTestApp.servers.user.getString("jobTitle"))
    }
}
