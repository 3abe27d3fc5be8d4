package settings

import android.content.Context

/** The context the onboarding writes its flag with, and the package that owns the write. */
class AppPreferences(context: Context) {
    val sharedPreference: Context = context
    val wrapSharedPreference: String = context.packageName
}
