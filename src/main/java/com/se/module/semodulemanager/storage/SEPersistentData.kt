package com.se.module.semodulemanager.storage

import android.content.Context
import android.content.SharedPreferences

/**
 * Values kept in the SharedPreferences file named by the store.
 *
 * The forms that take an owner (a package or module name) respect write locks: a key locked by
 * another owner is not written and the call returns false. With lock = true the owner takes the
 * key's lock, kept in the same store under "<key>_wlock". The forms without an owner ignore locks.
 */
object SEPersistentData {

    private const val LOCK_SUFFIX = "_wlock"

    private fun preferences(context: Context, store: String): SharedPreferences =
        context.getSharedPreferences(store, Context.MODE_PRIVATE)

    @JvmStatic
    fun getString(context: Context, store: String, key: String, defaultValue: String?): String? =
        preferences(context, store).getString(key, defaultValue)

    @JvmStatic
    fun getStringSet(context: Context, store: String, key: String, defaultValue: Set<String>?): Set<String>? =
        preferences(context, store).getStringSet(key, defaultValue)

    @JvmStatic
    fun getBoolean(context: Context, store: String, key: String, defaultValue: Boolean): Boolean =
        preferences(context, store).getBoolean(key, defaultValue)

    @JvmStatic
    fun getInt(context: Context, store: String, key: String, defaultValue: Int): Int =
        preferences(context, store).getInt(key, defaultValue)

    @JvmStatic
    fun getAll(context: Context, store: String): Map<String, *>? =
        preferences(context, store).all

    @JvmStatic
    @JvmOverloads
    fun putString(
        context: Context, store: String, key: String, value: String?,
        owner: String? = null, lock: Boolean = false
    ): Boolean = write(context, store, key, owner, lock) { putString(key, value) }

    @JvmStatic
    @JvmOverloads
    fun putStringSet(
        context: Context, store: String, key: String, value: Set<String>?,
        owner: String? = null, lock: Boolean = false
    ): Boolean = write(context, store, key, owner, lock) { putStringSet(key, value) }

    @JvmStatic
    @JvmOverloads
    fun putBoolean(
        context: Context, store: String, key: String, value: Boolean,
        owner: String? = null, lock: Boolean = false
    ): Boolean = write(context, store, key, owner, lock) { putBoolean(key, value) }

    @JvmStatic
    @JvmOverloads
    fun putInt(
        context: Context, store: String, key: String, value: Int,
        owner: String? = null, lock: Boolean = false
    ): Boolean = write(context, store, key, owner, lock) { putInt(key, value) }

    @JvmStatic
    @JvmOverloads
    fun putLong(
        context: Context, store: String, key: String, value: Long,
        owner: String? = null, lock: Boolean = false
    ): Boolean = write(context, store, key, owner, lock) { putLong(key, value) }

    @JvmStatic
    @JvmOverloads
    fun putFloat(
        context: Context, store: String, key: String, value: Float,
        owner: String? = null, lock: Boolean = false
    ): Boolean = write(context, store, key, owner, lock) { putFloat(key, value) }

    /**
     * With an owner, the key's lock goes too.
     */
    @JvmStatic
    @JvmOverloads
    fun remove(context: Context, store: String, key: String, owner: String? = null): Boolean =
        write(context, store, key, owner, false) {
            remove(key)
            if (owner != null) remove(key + LOCK_SUFFIX)
        }

    /**
     * Without an owner the whole store is emptied. With one, every key not locked by another
     * owner goes, with its lock.
     */
    @JvmStatic
    @JvmOverloads
    fun clear(context: Context, store: String, owner: String? = null): Boolean = synchronized(this) {
        val preferences = preferences(context, store)
        val editor = preferences.edit()
        if (owner == null) {
            editor.clear()
        } else {
            val all = preferences.all
            all.keys.filterNot { it.endsWith(LOCK_SUFFIX) }.forEach { key ->
                val lockOwner = all[key + LOCK_SUFFIX] as? String
                if (lockOwner == null || lockOwner == owner) {
                    editor.remove(key)
                    editor.remove(key + LOCK_SUFFIX)
                }
            }
        }
        editor.commit()
    }

    private inline fun write(
        context: Context, store: String, key: String, owner: String?, lock: Boolean,
        change: SharedPreferences.Editor.() -> Unit
    ): Boolean = synchronized(this) {
        val preferences = preferences(context, store)
        if (owner != null) {
            val lockOwner = preferences.getString(key + LOCK_SUFFIX, null)
            if (lockOwner != null && lockOwner != owner) return false
        }
        val editor = preferences.edit()
        editor.change()
        if (owner != null && lock) editor.putString(key + LOCK_SUFFIX, owner)
        editor.commit()
    }
}
