/*
 * Stand-in for the system's account service under Robolectric: AccountManager.addAccount and
 * getAuthToken reach the app's own account authenticator the way the system does (the
 * authenticator service declared for the account type in the manifest, bound through
 * IAccountAuthenticator), and an authenticator's KEY_INTENT answer is started from the caller's
 * activity, on the main thread whatever the calling thread. Robolectric's ShadowAccountManager keeps the accounts and their data.
 */
package signin

import android.accounts.AccountManager
import android.accounts.Account
import android.accounts.AccountManagerCallback
import android.accounts.AccountManagerFuture
import android.accounts.AuthenticatorException
import android.accounts.IAccountAuthenticator
import android.accounts.IAccountAuthenticatorResponse
import android.accounts.OperationCanceledException
import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import java.io.IOException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAccountManager
import org.xmlpull.v1.XmlPullParser

@Implements(AccountManager::class)
class AccountServiceShadow : ShadowAccountManager() {

    private val visibility = HashMap<Pair<Account, String>, Int>()

    @Implementation
    override fun addAccount(
        accountType: String, authTokenType: String?, requiredFeatures: Array<String>?, addAccountOptions: Bundle?,
        activity: Activity?, callback: AccountManagerCallback<Bundle>?, handler: Handler?
    ): AccountManagerFuture<Bundle> = Task(activity, callback, handler).also {
        onMain { authenticator(accountType).addAccount(it.response, accountType, authTokenType, requiredFeatures, callerOptions(addAccountOptions)) }
    }

    @Implementation
    override fun getAuthToken(
        account: Account, authTokenType: String, options: Bundle?, activity: Activity?,
        callback: AccountManagerCallback<Bundle>?, handler: Handler?
    ): AccountManagerFuture<Bundle> = Task(activity, callback, handler).also {
        onMain { authenticator(account.type).getAuthToken(it.response, account, authTokenType, callerOptions(options)) }
    }

    /**
     * notifyAuthFailure is ignored here: a KEY_INTENT answer comes back in the bundle and no
     * notification is posted, while the system posts one when the flag is set.
     */
    @Implementation
    override fun getAuthToken(
        account: Account, authTokenType: String, options: Bundle?, notifyAuthFailure: Boolean,
        callback: AccountManagerCallback<Bundle>?, handler: Handler?
    ): AccountManagerFuture<Bundle> = getAuthToken(account, authTokenType, options, null as Activity?, callback, handler)

    /**
     * Stores the value and answers true for any account, while the system answers false for an
     * account it does not hold.
     */
    @Implementation
    protected fun setAccountVisibility(account: Account, packageName: String, value: Int): Boolean {
        visibility[account to packageName] = value
        return true
    }

    /** The system runs the authenticator on its service's main thread, whichever thread the app calls from. */
    private fun onMain(call: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) call() else Handler(Looper.getMainLooper()).post(call)
    }

    /** What the system adds to the caller's options. */
    private fun callerOptions(options: Bundle?) = Bundle(options ?: Bundle()).apply {
        putString(AccountManager.KEY_ANDROID_PACKAGE_NAME, context.packageName)
        putInt(AccountManager.KEY_CALLER_UID, android.os.Process.myUid())
        putInt(AccountManager.KEY_CALLER_PID, android.os.Process.myPid())
    }

    private val context: Context get() = RuntimeEnvironment.getApplication()

    /** Binds the authenticator service whose manifest meta-data names the account type. */
    private fun authenticator(accountType: String): IAccountAuthenticator {
        // The system calls authenticators as itself, with the account manager permission.
        shadowOf(context as Application).grantPermissions("android.permission.ACCOUNT_MANAGER")
        val pm = context.packageManager
        val services = pm.queryIntentServices(Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT).setPackage(context.packageName), PackageManager.GET_META_DATA)
        val service = services.map { it.serviceInfo }.first { info ->
            val parser = info.loadXmlMetaData(pm, AccountManager.AUTHENTICATOR_META_DATA_NAME)
            while (parser.next() != XmlPullParser.START_TAG) Unit
            context.getString(parser.getAttributeResourceValue(ANDROID, "accountType", 0)) == accountType
        }
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildService(Class.forName(service.name) as Class<Service>).create()
        return IAccountAuthenticator.Stub.asInterface(controller.get().onBind(Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT)))
    }

    private class Task(
        private val activity: Activity?,
        private val callback: AccountManagerCallback<Bundle>?,
        private val handler: Handler?
    ) : AccountManagerFuture<Bundle> {
        private val done = CountDownLatch(1)
        @Volatile private var bundle: Bundle? = null
        @Volatile private var error: Exception? = null

        val response = object : IAccountAuthenticatorResponse.Stub() {
            override fun onResult(value: Bundle?) {
                val intent = value?.getParcelable(AccountManager.KEY_INTENT, Intent::class.java)
                when {
                    intent != null && activity != null -> activity.startActivity(intent)
                    value == null -> finish(null, AuthenticatorException("null bundle returned"))
                    else -> finish(value, null)
                }
            }

            override fun onRequestContinued() = Unit

            override fun onError(code: Int, message: String?) = finish(null, when (code) {
                AccountManager.ERROR_CODE_CANCELED -> OperationCanceledException(message)
                AccountManager.ERROR_CODE_NETWORK_ERROR -> IOException(message)
                AccountManager.ERROR_CODE_UNSUPPORTED_OPERATION -> UnsupportedOperationException(message)
                AccountManager.ERROR_CODE_BAD_ARGUMENTS -> IllegalArgumentException(message)
                else -> AuthenticatorException(message)
            })
        }

        private fun finish(value: Bundle?, e: Exception?) {
            if (done.count == 0L) return
            bundle = value
            error = e
            done.countDown()
            callback?.let { (handler ?: Handler(Looper.getMainLooper())).post { it.run(this) } }
        }

        /**
         * Waits at most 30 seconds and then throws OperationCanceledException, unlike the system's
         * future, which waits with no limit.
         */
        override fun getResult(): Bundle = getResult(30, TimeUnit.SECONDS)

        override fun getResult(timeout: Long, unit: TimeUnit): Bundle {
            if (!done.await(timeout, unit)) throw OperationCanceledException("timeout")
            error?.let { throw it }
            return bundle!!
        }

        /**
         * Cancelling never takes effect here and the future never reports itself cancelled, while
         * the system's future can be cancelled.
         */
        override fun cancel(mayInterruptIfRunning: Boolean) = false
        override fun isCancelled() = false
        override fun isDone() = done.count == 0L
    }

    private companion object {
        const val ANDROID = "http://schemas.android.com/apk/res/android"
    }
}
