/*
 * Shows a server-hosted profile page in a WebView for a given ProfileAction, after refreshing the
 * access token and installing an SSO cookie for the endpoint's domain. Callers build the launch
 * intent with createUserProfileIntent. onCreate checks the extras, configures the WebView, then
 * calls refreshTokenAndLoadPage. Navigating to a redirect URL, a logout URL, or pressing back with
 * no history ends the screen through closeProfileActivity. Every exit path goes through
 * finishAndSetResult, which reports to the caller's ResultReceiver and finishes.
 */
package com.se.module.seidms.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.os.Bundle
import android.os.ResultReceiver
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity

import com.se.module.seidms.AuthentModule
import com.se.module.seidms.R
import com.se.module.seidms.accountmanager.SSOHelper
import com.se.module.seidms.activities.receiver.SECIAMResultReceiver
import com.se.module.seidms.databinding.SeidmsActivityEditUserInfoBinding
import com.se.module.seidms.exception.SEAuthentModuleException
import com.se.module.seidms.helpers.SEIDMSLog
import com.se.module.seidms.model.ClientCredential
import com.se.module.seidms.model.ClientEndpointsConfiguration
import com.se.module.seidms.model.SSOAuthStateToken
import com.se.module.seidms.profile.ProfileAction
import com.se.module.seidms.utils.FilePickerUtils
import com.se.module.seidms.utils.FileUtils

import java.net.HttpCookie
import java.net.URLEncoder

/**
 * The activity is only reachable through intents from createUserProfileIntent, because onCreate
 * cancels when the credentials, endpoint config or action extras are missing or unreadable.
 */
class ProfileActivity : AppCompatActivity() {

    companion object {
        private const val TAG = "ProfileActivity"
        const val EXTRA_ACTION = "EXTRA_ACTION"
        const val EXTRA_RESULT_RECEIVER = "EXTRA_RESULT_RECEIVER"
        const val EXTRA_CLIENT_CREDENTIALS = "EXTRA_CLIENT_CREDENTIALS"
        const val EXTRA_ENDPOINT_CONFIG = "EXTRA_ENDPOINT_CONFIG"

        /**
         * Shared by all instances; set true in onCreate and reset in finishAndSetResult and
         * onDestroy.
         */
        var activityOpened = false

        /**
         * Credentials and endpoint config travel as JSON strings and are deserialized again in
         * onCreate. The receiver turns the Bundle sent by finishAndSetResult back into a Result
         * through SSOAuthStateToken.fromBundle before calling the callback.
         */
        internal fun createUserProfileIntent(
            context: Context?,
            profileAction: ProfileAction,
            clientCredential: ClientCredential,
            endpointConfig: ClientEndpointsConfiguration,
            callback: (Result<SSOAuthStateToken>) -> Unit
        ): Intent {
            val result = Intent(context, ProfileActivity::class.java)
            result.putExtra(EXTRA_ACTION, profileAction)
            result.putExtra(EXTRA_CLIENT_CREDENTIALS, clientCredential.jsonSerialize().toString())
            result.putExtra(EXTRA_ENDPOINT_CONFIG, endpointConfig.jsonSerialize().toString())

            result.putExtra(
                EXTRA_RESULT_RECEIVER,
                SECIAMResultReceiver { resultData: Bundle ->
                    val data = SSOAuthStateToken.fromBundle(resultData)
                    callback.invoke(data)
                }
            )

            return result
        }

        /**
         * Runs when the file picker activity returns. A non-OK result, or a result with no usable
         * URI, passes null, which tells the WebView the selection was cancelled.
         */
        private fun onFilePickerResult(profileActivity: ProfileActivity, result: ActivityResult) {
            if (profileActivity.mFilePathCallback != null) {
                var results: Array<Uri>? = null
                if (result.resultCode == Activity.RESULT_OK) {
                    results = profileActivity.parseWebViewFilePickerResult(result.data)
                }
                profileActivity.mFilePathCallback?.onReceiveValue(results)
                // Clearing the callback ensures the same WebView request is never answered twice.
                profileActivity.mFilePathCallback = null
            } else {
                SEIDMSLog.warn("mFilePathCallback is null, cannot return the chosen file")
            }
        }

        /**
         * The logout outcome is ignored: the caller always receives RESULT_OK with a successful
         * null token.
         */
        private fun onLogoutResult(profileActivity: ProfileActivity, @Suppress("UNUSED_PARAMETER") result: Unit) {
            profileActivity.finishAndSetResult(Activity.RESULT_OK, Result.success(null))
        }

        internal fun shouldCloseWebview(url: String, clientCredential: ClientCredential): Boolean {
            return url.contains(clientCredential.redirectUrlProfile) ||
                    url.contains(clientCredential.redirectUrl) ||
                    url.contains(URLEncoder.encode(clientCredential.redirectUrlProfile, "UTF-8")) ||
                    url.contains(URLEncoder.encode(clientCredential.redirectUrl, "UTF-8")) ||
                    url.contains("/identity/idp/login?app=null")
        }
    }

    internal lateinit var binding: SeidmsActivityEditUserInfoBinding

    /**
     * Both are assigned in onCreate before setupBindings, so the WebView callbacks can read them.
     */
    private lateinit var mClientCredential: ClientCredential
    private lateinit var mEndpointConfig: ClientEndpointsConfiguration

    // URL loaded in the WebView.
    private lateinit var mWebViewUrl: Uri

    // Handle the Chosen File.  Use it to send the result to the WebView
    private var mFilePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Launchers are registered as field initializers because the Activity Result API requires
     * registration before the activity is started.
     */
    private val logoutResultLauncher = registerForActivityResult(
        LogoutContract()
    ) { _ -> onLogoutResult(this, Unit) }

    private val webviewFilePickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onFilePickerResult(this, result) }

    /**
     * The Result is stored under "ARG_AUTH_STATE", the Bundle that createUserProfileIntent's
     * receiver decodes. If the intent has no receiver, nothing is reported, but the activity still
     * finishes.
     */
    internal fun finishAndSetResult(resultCode: Int, result: Result<SSOAuthStateToken?>) {
        activityOpened = false
        val resultReceiver: ResultReceiver? = intent.getParcelableExtra(EXTRA_RESULT_RECEIVER)
        val bundle = Bundle()
        bundle.putSerializable("ARG_AUTH_STATE", result)
        resultReceiver?.send(resultCode, bundle)
        finish()
    }

    /**
     * A URL containing "logout" (including a null URL) is handled differently from other URLs. For
     * a logout URL, the module logs out and onLogoutResult finishes the activity with RESULT_OK.
     * Otherwise the token is refreshed, and the activity finishes with RESULT_OK on success or
     * RESULT_CANCELED on failure.
     */
    private fun closeProfileActivity(urlToLoad: String?) {
        binding.progressBar.visibility = View.VISIBLE
        val authentModule = AuthentModule.getInstance()
        if (authentModule != null) {
            if (urlToLoad?.contains("logout") == true) {
                authentModule.logout(logoutResultLauncher)
            } else {
                val tokenCallback: (Result<SSOAuthStateToken>) -> Unit =
                    { result ->
                        finishAndSetResult(
                            if (result.isFailure) Activity.RESULT_CANCELED else Activity.RESULT_OK,
                            result
                        )
                    }
                authentModule.refreshToken(this, tokenCallback)
            }
        } else {
            finishAndSetResult(
                Activity.RESULT_CANCELED,
                Result.failure(SEAuthentModuleException("Module instance is null"))
            )
        }
    }

    /**
     * Only the single data URI of the picker result is read. Google Drive URIs are resolved
     * through FilePickerUtils; any other URI is parsed from dataString.
     */
    private fun parseWebViewFilePickerResult(data: Intent?): Array<Uri>? {
        var parsedResult: Uri? = null
        if (data?.data != null) {
            parsedResult = if (FilePickerUtils.isGoogleDriveUri(data.data!!)) {
                FilePickerUtils.getDriveFilePath(data.data!!, this)
            } else {
                if (data.dataString != null) Uri.parse(data.dataString) else null
            }
            SEIDMSLog.debug("[ProfileActivity] onShowFileChooser parsedResult: $parsedResult")
        }
        return if (parsedResult != null) arrayOf(parsedResult) else null
    }

    /**
     * The steps run in a fixed order: refresh the token, accept cookies, record the page URL,
     * build the SSO cookie, set it, then load the page. A failure at either asynchronous step
     * cancels the activity with a wrapped exception.
     */
    private fun refreshTokenAndLoadPage(urlToLoad: String) {
        // The non-null assertion relies on onCreate having already cancelled when the module
        // instance is missing.
        val authentModule = AuthentModule.getInstance()!!

        val tokenCallback: (Result<SSOAuthStateToken>) -> Unit = { result ->
            result.onSuccess { token ->
                CookieManager.getInstance().setAcceptCookie(true)
                // This must be assigned before loadUrl, because shouldOverrideUrlLoading compares
                // each request's host against it.
                mWebViewUrl = Uri.parse(urlToLoad)

                SSOHelper.prepareSSOCookie(
                    token.accessToken,
                    mEndpointConfig,
                    { cookieResult ->
                        cookieResult
                            .onSuccess { cookie ->
                                setCookie(cookie)
                                // Posting runs loadUrl on the WebView's UI thread, whichever
                                // thread delivers the cookie callback.
                                binding.webView.post {
                                    binding.webView.loadUrl(urlToLoad)
                                }
                            }
                            .onFailure {
                                finishAndSetResult(
                                    Activity.RESULT_CANCELED,
                                    Result.failure(
                                        SEAuthentModuleException(
                                            "Exception during SSO cookie setup",
                                            it,
                                        )
                                    )
                                )
                            }
                    }
                )

            }
            .onFailure {
                finishAndSetResult(
                    Activity.RESULT_CANCELED,
                    Result.failure(SEAuthentModuleException("Exception during profile token refresh", it))
                )
            }
        }

        authentModule.refreshToken(this, tokenCallback)
    }

    internal fun setCookie(httpCookie: HttpCookie) {
        val cookieManager = CookieManager.getInstance()
        val cookieString = SSOHelper.createCookieString(httpCookie)
        SEIDMSLog.debug("[ProfileActivity] $mWebViewUrl Cookie set for ${httpCookie.domain}")
        val domainUrl = "https://${httpCookie.domain}"
        cookieManager.setCookie(domainUrl, cookieString)
        cookieManager.flush()
    }

    /**
     * The action parameter is not read here; the page URL comes from the action in onCreate.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun setupBindings(action: ProfileAction) {
        val colorActive = resources.getColor(R.color.seui_primary_active, this.theme)
        binding.progressBar.indeterminateDrawable.colorFilter =
            PorterDuffColorFilter(colorActive, PorterDuff.Mode.SRC_IN)

        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        // Pages loaded in this WebView can call into ProfileJSHandler under that JavaScript name.
        binding.webView.addJavascriptInterface(ProfileJSHandler(this), "ProfileJSHandler")

        // Downloads do not go through a download manager. The URL is turned into a script by
        // FileUtils, and that script is run in the current page through loadUrl.
        binding.webView.setDownloadListener { url: String, _, _, _, _ ->
            SEIDMSLog.debug("[ProfileActivity] onDownloadStart $url")
            val javaScript = FileUtils.getBase64StringFromBlobUrl(url)
            binding.webView.loadUrl(javaScript)
        }

        binding.webView.webViewClient = object : WebViewClient() {
            // The WebView stays hidden behind the progress bar until the first page finishes
            // loading.
            override fun onPageFinished(view: WebView, url: String) {
                binding.webView.visibility = View.VISIBLE
                binding.progressBar.visibility = View.GONE
                super.onPageFinished(view, url)
            }

            // The close check runs first, so redirect URLs are caught even when they point to
            // another host.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val url: String = request.url.toString()
                SEIDMSLog.verbose("[ProfileActivity] loading url: $url")

                if (shouldCloseWebview(url, mClientCredential)) {
                    closeProfileActivity(url)
                    return true
                }

                // Links to any other host open in an external app. If no app handles them, the
                // error is logged and the WebView loads the link itself.
                if (request.url.host != mWebViewUrl.host) {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, request.url)
                        startActivity(intent)
                        return true
                    } catch (e: Exception) {
                        SEIDMSLog.error("[ProfileActivity] shouldOverrideUrlLoading: $e")
                    }
                }
                return super.shouldOverrideUrlLoading(view, request)
            }
        }

        // A new chooser request first answers any pending one with null, so the WebView is never
        // left waiting on an old callback.
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams
            ): Boolean {
                var retval = true
                SEIDMSLog.debug("[ProfileActivity] onShowFileChooser")

                mFilePathCallback?.onReceiveValue(null)
                mFilePathCallback = filePathCallback

                try {
                    // The request's own intent is wrapped in a chooser, and that chooser is
                    // wrapped again before launch.
                    var intent = Intent.createChooser(fileChooserParams.createIntent(), "File Chooser")
                    intent = Intent.createChooser(intent, "File Chooser")
                    webviewFilePickerLauncher.launch(intent)
                } catch (e: ActivityNotFoundException) {
                    e.toString()
                    // Returning false tells the WebView that this handler will not deliver a
                    // result for the request.
                    retval = false
                }
                return retval
            }
        }

    }

    /**
     * Back walks the WebView history first. Only when no history is left does it close the screen
     * through the same path as a redirect, which refreshes the token unless the current URL
     * contains "logout".
     */
    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            closeProfileActivity(binding.webView.url)
        }
    }

    /**
     * Each check cancels with its own exception and returns early, so setupBindings and the page
     * load only run when every extra is present and the module exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is created before any early return, so onDestroy can always use it.
        binding = SeidmsActivityEditUserInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        this.actionBar?.hide()
        activityOpened = true

        // Input validation
        val extras = intent.extras
        if (extras == null) {
            finishAndSetResult(
                Activity.RESULT_CANCELED,
                Result.failure(SEAuthentModuleException("Profile Extras cannot be null")))
            return
        }
        if (AuthentModule.getInstance() == null) {
            finishAndSetResult(
                Activity.RESULT_CANCELED,
                Result.failure(SEAuthentModuleException("Module instance is null")))
            return
        }
        try {
            // A missing extra becomes an empty string. Any exception from deserializing it cancels
            // the activity.
            mClientCredential = ClientCredential.jsonDeserialize(extras.getString(EXTRA_CLIENT_CREDENTIALS) ?: "")
        } catch (e: Exception) {
            finishAndSetResult(
                Activity.RESULT_CANCELED,
                Result.failure(SEAuthentModuleException("Cannot deserialize client credentials for profile")))
            return
        }
        try {
            mEndpointConfig = ClientEndpointsConfiguration.jsonDeserialize(extras.getString(EXTRA_ENDPOINT_CONFIG) ?: "")
        } catch (e: Exception) {
            finishAndSetResult(
                Activity.RESULT_CANCELED,
                Result.failure(SEAuthentModuleException("Cannot deserialize endpoints config for profile")))
            return
        }
        val action: ProfileAction? = extras.getParcelable(EXTRA_ACTION)
        if (action == null) {
            finishAndSetResult(
                Activity.RESULT_CANCELED,
                Result.failure(SEAuthentModuleException("Profile action cannot be null")))
            return
        }

        setupBindings(action)
        // The page URL is derived from the action and the endpoint config. It is loaded only after
        // the token refresh and cookie setup succeed.
        refreshTokenAndLoadPage(action.buildLoadUrl(mEndpointConfig))
    }

    /**
     * The WebView is detached from its parent before destroy is called on it.
     */
    override fun onDestroy() {
        val parent = binding.webView.parent as ViewGroup
        parent.removeAllViews()
        binding.webView.removeAllViews()
        binding.webView.destroy()
        super.onDestroy()
        activityOpened = false
    }

    /**
     * super.onResume is called in both branches, because the framework requires it. If the module
     * instance has gone away while the activity was paused, the activity cancels itself on return.
     */
    override fun onResume() {
        if (AuthentModule.getInstance() == null) {
            super.onResume()
            finishAndSetResult(
                Activity.RESULT_CANCELED,
                Result.failure(SEAuthentModuleException("Module instance is null"))
            )
        } else {
            super.onResume()
        }
    }

}
