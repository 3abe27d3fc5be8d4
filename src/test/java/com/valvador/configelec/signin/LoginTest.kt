/*
 * Runs sign-in, sign-out, token refresh and revocation, session transfer, consents, silent SSO,
 * the profile page, module analytics and user data updates from MainActivity against the identity
 * server and the other servers that SignInTestApp starts once for the whole run. Most tests first
 * go through signIn or signedIn, then act through the AuthentModule singleton or SEBus and poll
 * with device.runUntil until the expected state shows. The servers and modules outlive each test,
 * so checks on their lists use counts taken beforehand or last entries, never whole contents.
 */
package com.valvador.configelec.signin

import android.accounts.AccountManager
import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.se.module.seauth.core.SEAuthModule
import com.se.module.seidms.AuthentModule
import com.se.module.semodulemanager.bus.SEBus
import com.se.module.semodulemanager.bus.message.SEBusMessage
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
    /**
     * A getter, so every read asks AccountManager afresh for the accounts of the app's account
     * type; a stored list would keep what existed when the test object was built.
     */
    private val accounts get() = AccountManager.get(app).getAccountsByType(app.getString(R.string.seidms_account_type))
    /**
     * Used below to launch activities, poll with runUntil and read the activities started and the
     * pages browsed.
     */
    private val device = Device()

    /** Signs in from the launcher's menu; the first use of the account asks the user to allow the app, who answers button. */
    private fun signIn(button: Int = DialogInterface.BUTTON_POSITIVE): ActivityController<MainActivity> {
        identity.signIn(JSONObject().put("email", "ada@example.com").put("firstName", "Ada").put("lastName", "Lovelace"))
        val main = device.launch(MainActivity::class.java)
        shadowOf(main.get()).clickMenuItem(R.id.signInItem)
        // The dialog shows asynchronously; the assertion fails if runUntil gives false because it
        // never appears.
        assertTrue(device.runUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        return main
    }

    /**
     * Signs in with the positive button, then waits until the action bar subtitle shows the email,
     * which the tests take as the mark of a finished sign-in.
     */
    private fun signedIn() = signIn().also { main ->
        assertTrue(device.runUntil { main.get().supportActionBar?.subtitle == "ada@example.com" })
    }

    /** The consent receipts posted since the first from. */
    private fun receipts(from: Int) = SignInTestApp.servers.receipts.drop(from).map { JSONObject(it.body.clone().readUtf8()) }

    @Test
    fun loginCreatesTheAccountAndShowsTheUser() {
        signedIn()
        // Exactly one account, named after the signed-in email.
        assertEquals(listOf("ada@example.com"), accounts.map { it.name })
    }

    /** Nor does the sign-in library's own client get an account: the identity server knows only the app's. */
    @Test
    fun denyLeavesNoAccount() {
        // Taken before signing in, since the shared identity server may already hold refusals from
        // earlier tests.
        val refused = identity.refused.size
        signIn(DialogInterface.BUTTON_NEGATIVE)
        // Waits for a new refusal and for the flow's activities to be gone, leaving a single
        // activity.
        assertTrue(device.runUntil { identity.refused.size > refused && device.activities.size == 1 })
        assertTrue(accounts.isEmpty())
    }

    @Test
    fun logoutRemovesTheAccountAndRevokesItsTokens() {
        val main = signedIn()
        // Once signed in, the same menu item signs out.
        shadowOf(main.get()).clickMenuItem(R.id.signInItem)
        assertTrue(device.runUntil { accounts.isEmpty() && main.get().supportActionBar?.subtitle == null })
        // The sign-out sends the browser to this identity server path.
        assertEquals("/identity/VFP_IDMS_IDPSloInit", device.browsed.last().path)
        // Revocation reaches the server after the account is removed, so it is polled separately.
        assertTrue(device.runUntil { identity.revoked.isNotEmpty() })
    }

    @Test
    fun refreshReturnsANewToken() {
        signedIn()
        // The token cached for the account under the configelec type, read without starting a
        // refresh.
        val before = AccountManager.get(app).peekAuthToken(accounts.single(), "configelec")
        var refreshed: Result<SSOAuthStateToken>? = null
        AuthentModule.getInstance()!!.refreshToken { refreshed = it }
        assertTrue(device.runUntil { refreshed != null })
        val token = refreshed!!.getOrThrow().accessToken
        assertNotEquals(before, token)
        // The refreshed token must differ from the cached one and be the latest the identity
        // server issued.
        assertEquals(identity.accessTokens.last(), token)
    }

    /** A module asks over the bus. */
    @Test
    fun sessionTransferGivesTheFrontDoorUrlWithAFreshToken() {
        val main = signedIn()
        var reply: SEBusMessage? = null
        // The session transfer reads the calling activity, the target url and the target client id
        // from these keys.
        val data = mapOf("activity" to main.get(), "url" to "https://other.example/home", "targetClientId" to "Other App")
        SEBus.request(SEBusMessage(SEAuthModule.SESSION_TRANSFER, null, data), mutableMapOf()) { reply = it }
        assertTrue(device.runUntil { reply != null })
        assertEquals(
            "${identity.baseUrl.replace(Regex(":\\d+$"), "")}/identity/secur/frontdoor.jsp?sid=${identity.accessTokens.last()}" +
                "&retURL=%2Fidentity%2FTransferSession%3Fapp%3DOther%2520App%26target_link_uri%3Dhttps%253A%252F%252Fother.example%252Fhome",
            reply!!.data["result"]
        )
    }

    /** Signing in sends the consents under the user's email, signing out the anonymous ones; both with the purposes. */
    @Test
    fun signInAndOutSendTheConsents() {
        val before = SignInTestApp.servers.receipts.size
        val main = signedIn()
        // Signing in posts the user's receipt.
        assertTrue(device.runUntil { receipts(before).isNotEmpty() })
        shadowOf(main.get()).clickMenuItem(R.id.signInItem)
        // The sign-out receipt is identified by the app's package id rather than an email.
        assertTrue(device.runUntil { receipts(before).any { it.getString("identifier") == "com.valvador.ConfigElec" } })
        val (user, guest) = listOf("ada@example.com", "com.valvador.ConfigElec").map { id -> receipts(before).first { it.getString("identifier") == id } }
        // The part before -token must be the consent point set in SignInTestApp: cp-user for the
        // user, cp-guest for the guest.
        assertEquals(listOf("cp-user", "cp-guest"), listOf(user, guest).map { it.getString("requestInformation").substringBefore("-token") })
        // Both receipts carry the purposes of preference center pc-1, compared as JSON text.
        assertEquals(List(2) { SignInTestApp.PURPOSES.toString() }, listOf(user, guest).map { it.getJSONArray("purposes").toString() })
    }

    @Test
    fun silentSsoGivesTheSignedInTokenWithoutTheBrowser() {
        val main = signedIn()
        // Counted before, so the final check proves the SSO opened no page.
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
        // Runs the suspending getToken off the main thread; the test polls for its result.
        CoroutineScope(Dispatchers.IO).launch { token = suspendGetToken(AuthentModule.getInstance()!!, null) }
        assertTrue(device.runUntil { token != null })
        var revoked: Result<Unit>? = null
        AuthentModule.getInstance()!!.revokeToken(main.get(), { revoked = it }, Handler(Looper.getMainLooper()))
        assertTrue(device.runUntil { revoked != null })
        revoked!!.getOrThrow()
        // It revokes the account's current token (renewed since getToken).
        assertNotEquals(token!!.getOrThrow().accessToken, identity.revoked.last())
        // The revoked token is the identity server's latest one.
        assertEquals(identity.accessTokens.last(), identity.revoked.last())
        var refreshed: Result<SSOAuthStateToken>? = null
        AuthentModule.getInstance()!!.refreshToken { refreshed = it }
        assertTrue(device.runUntil { refreshed != null })
        // After revocation the refresh fails with SELogoutRequiredException instead of giving a
        // token.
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
        // The query is cut off, so only the profile page's address is compared.
        assertEquals("${identity.baseUrl}/identity/UserProfile", web.lastLoadedUrl.substringBefore('?'))
        // Calls the page's JavaScript bridge by reflection, as the page would, passing a data URL
        // whose base64 body is a short PDF header.
        val page = web.getJavascriptInterface("ProfileJSHandler")
        page.javaClass.getMethod("getBase64FromBlobData", String::class.java)
            .invoke(page, "data:application/pdf;base64," + Base64.encodeToString("%PDF-1.4".toByteArray(), Base64.NO_WRAP))
        // The bridge's hand-over starts the viewer from the profile activity.
        val viewer = shadowOf(profile).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "application/pdf", viewer.action to viewer.type)
        assertEquals("cIam_recovery_codes.pdf", viewer.data!!.lastPathSegment)
        // The decoded bytes are written under that name in the app's files directory.
        assertEquals("%PDF-1.4", java.io.File(app.filesDir, "cIam_recovery_codes.pdf").readText())
    }

    /** A module's analytics event (the sign-in module's, on Sign in) reaches the analytics agent, tagged with the module. */
    @Test
    @Config(shadows = [RecordedAnalytics::class], instrumentedPackages = ["com.google.firebase.analytics"])
    fun moduleAnalyticsEventReachesTheAnalyticsAgent() {
        shadowOf(device.launch(MainActivity::class.java).get()).clickMenuItem(R.id.signInItem)
        // The test does not sign in; pressing Sign in is enough for the sign-in module to log
        // AUTH_FLOW_LAUNCHED, whose parameters must name the module as seidms.
        assertEquals("seidms", RecordedAnalytics.events.last { it.first == "AUTH_FLOW_LAUNCHED" }.second!!.getString("se_app"))
    }

    /** The user's new data goes through the API gateway, which keeps it. */
    @Test
    fun userDataUpdateReachesTheGateway() {
        signedIn()
        var updated: Result<Map<String, Any?>>? = null
        AuthentModule.getInstance()!!.setUserData(mutableMapOf("jobTitle" to "Engineer")) { updated = it }
        assertTrue(device.runUntil { updated != null })
        // The reply also marks ConfigElec as the source of the last profile update.
        assertEquals("Engineer" to "ConfigElec", updated!!.getOrThrow().let { it["jobTitle"] to it["profileLastUpdateSource"] })
        // The gateway's stored user holds the new job title.
        assertEquals("Engineer", SignInTestApp.servers.user.getString("jobTitle"))
    }
}
