/*
 * Mirrors one string preference into LiveData. It reads the value afresh each time it becomes
 * active and listens for changes only while observed.
 */
package livedata

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LiveData

/**
 * The string stored under key in the store, emitted again each time it changes while observed.
 */
class StringPreferenceLiveData(
    context: Context,
    store: String,
    private val key: String,
    private val defaultValue: String
) : LiveData<String>() {

    private val preferences = context.getSharedPreferences(store, Context.MODE_PRIVATE)

    /**
     * SharedPreferences holds registered listeners weakly, so this field keeps the listener alive.
     * Changes to any other key are ignored.
     */
    private val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changed ->
        if (changed == key) value = read()
    }

    /**
     * A missing or null entry, or a non-string value stored under the key, yields defaultValue.
     */
    private fun read(): String = try {
        preferences.getString(key, defaultValue) ?: defaultValue
    } catch (e: ClassCastException) {
        defaultValue
    }

    override fun onActive() {
        value = read()
        preferences.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun onInactive() {
        preferences.unregisterOnSharedPreferenceChangeListener(listener)
    }
}
