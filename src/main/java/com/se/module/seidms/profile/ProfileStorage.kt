/*
 * Persists signed-in user data into the "ciam_userprofile_preferences" store and copies a few
 * fields into "settings_preferences". Profile attributes decoded from an ID token pass through
 * setContentToCIAMPref, which writes each leaf value by its JSON type and hands string values to
 * setSettingsFromCIAMData for copying. Tokens and cookie attributes are written by their own
 * calls. removeProfileData wipes the profile store and the five copied settings keys.
 */
package com.se.module.seidms.profile

import android.content.Context
import com.se.module.seidms.helpers.IdTokenHelper
import com.se.module.seidms.model.ClientEndpointsConfiguration
import com.se.module.seidms.model.SSOAuthStateToken
import com.se.module.seidms.utils.URLUtils
import com.se.module.semodulemanager.storage.SEPersistentData
import org.json.JSONObject
import java.util.Locale

internal object ProfileStorage {
	fun removeProfileData(context: Context) {
		// Clears the whole profile store but only the copied keys in settings, so other settings
		// entries survive.
		removeProfileFromCIAMPreferences(context)
		removeProfileFromSettings(context)
	}

	fun removeProfileFromCIAMPreferences(context: Context) {
		SEPersistentData.clear(context, "ciam_userprofile_preferences", "seidms")
	}

	fun removeProfileFromSettings(context: Context) {
		val filterName = "settings_preferences"
		// These five keys are exactly the ones setSettingsFromCIAMData can write.
		SEPersistentData.remove(context, filterName, "seuser_id", "seidms")
		SEPersistentData.remove(context, filterName, "searea_focus", "seidms")
		SEPersistentData.remove(context, filterName, "sebusiness_type", "seidms")
		SEPersistentData.remove(context, filterName, "seemail", "seidms")
		SEPersistentData.remove(context, filterName, "sephonenumber", "seidms")
	}

	// Nested objects are flattened: their entries are stored and returned at top level.
	internal fun setContentToCIAMPref(
		context: Context,
		json: JSONObject
	): Map<String, Any?> {
		val keys = json.keys()
		val map = mutableMapOf<String, Any?>()
		while (keys.hasNext()) {
			val key = keys.next()
			val value = json[key]
			when (value) {
				is JSONObject -> {
					// The recursive call stores the nested leaves itself, and continue keeps the
					// nested object out of this map.
					map.putAll(setContentToCIAMPref(context, value))
					continue
				}
				is String -> {
					SEPersistentData.putString(context, "ciam_userprofile_preferences", key, value, "seidms", true)
					setSettingsFromCIAMData(context, key, value)
				}
				is Boolean -> SEPersistentData.putBoolean(context, "ciam_userprofile_preferences", key, value, "seidms", true)
				is Int -> SEPersistentData.putInt(context, "ciam_userprofile_preferences", key, value, "seidms", true)
				is Long -> SEPersistentData.putLong(context, "ciam_userprofile_preferences", key, value, "seidms", true)
				is Float -> SEPersistentData.putFloat(context, "ciam_userprofile_preferences", key, value, "seidms", true)
				is Double -> SEPersistentData.putFloat(context, "ciam_userprofile_preferences", key, value.toFloat(), "seidms", true)
				else -> {
					// Reached by JSONObject.NULL and any type not matched above, such as arrays.
					// NULL becomes a real null and anything else becomes its toString text. Either
					// is stored and copied to settings as a string.
					val valueToKeep = if (value == JSONObject.NULL) null else value.toString()
					SEPersistentData.putString(context, "ciam_userprofile_preferences", key, valueToKeep, "seidms", true)
					setSettingsFromCIAMData(context, key, valueToKeep)
					map[key] = valueToKeep
					continue
				}
			}
			// A Double was persisted as a Float above but is returned unconverted, so the map can
			// hold more precision than the store.
			map[key] = value

		}
		return map
	}

	internal fun setSettingsFromCIAMData(context: Context, ciamKey: String, data: String?) {
		when {
			ciamKey.equals("federatedId") -> SEPersistentData.putString(context, "settings_preferences", "seuser_id", data)
			ciamKey.equals("email") -> SEPersistentData.putString(context, "settings_preferences", "seemail", data?.lowercase(Locale.ROOT))
			ciamKey.equals("mobilePhone") -> SEPersistentData.putString(context, "settings_preferences", "sephonenumber", data?.lowercase(Locale.ROOT))
			ciamKey.equals("classLevel1") -> SEPersistentData.putString(context, "settings_preferences", "sebusiness_type", data)
			ciamKey.equals("classLevel2") -> SEPersistentData.putString(context, "settings_preferences", "searea_focus", data)
		}
	}

	fun storeCookieIntoCIAMPreferences(
		context: Context,
		endpointsConfiguration: ClientEndpointsConfiguration,
		path: String,
		version: Int,
		secure: Boolean
	) {
		// The name comes from the isChina flag: iPlanetDirectoryPro when it is set, otherwise sid.
		// The domain is derived from the authorization endpoint URL.
		val name = if (endpointsConfiguration.isChina) "iPlanetDirectoryPro" else "sid"
		SEPersistentData.putString(
			context,
			"ciam_userprofile_preferences",
			"ciamCookieDomain",
			URLUtils.getDomainName(endpointsConfiguration.authorizationEndpoint),
			"seidms",
			true
		)
		SEPersistentData.putString(context, "ciam_userprofile_preferences", "ciamCookiePath", path, "seidms", true)
		SEPersistentData.putBoolean(context, "ciam_userprofile_preferences", "ciamCookieSecure", secure, "seidms", true)
		SEPersistentData.putInt(context, "ciam_userprofile_preferences", "ciamCookieVersion", version, "seidms", true)
		SEPersistentData.putString(context, "ciam_userprofile_preferences", "ciamCookieName", name, "seidms", true)
	}

	internal fun storeProfileIntoCIAMPreferences(idToken: String, context: Context): Map<String, Any?> {
		// Only the custom attributes decoded from the token are persisted, flattened, and the
		// caller gets the same map setContentToCIAMPref builds.
		val customAttributesJson = IdTokenHelper.decodeCustomAttributesFromIDToken(idToken)

		return setContentToCIAMPref(context, customAttributesJson)
	}

	fun storeTokenIntoCIAMPreferences(context: Context, ssoAuthStateToken: SSOAuthStateToken) {
		// All three tokens go to the profile store, so removeProfileData or
		// removeProfileFromCIAMPreferences also discards them.
		SEPersistentData.putString(context, "ciam_userprofile_preferences", "idToken", ssoAuthStateToken.idToken, "seidms", true)
		SEPersistentData.putString(
			context,
			"ciam_userprofile_preferences",
			"accessToken",
			ssoAuthStateToken.accessToken,
			"seidms",
			true
		)
		SEPersistentData.putString(
			context,
			"ciam_userprofile_preferences",
			"refreshToken",
			ssoAuthStateToken.refreshToken,
			"seidms",
			true
		)
	}
}
