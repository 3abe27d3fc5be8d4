/*
 * Reads RootObject values through a Container: a cached object that is still valid is returned as
 * is, and otherwise the fetcher's result is stored and returned. fetchWithLinks also asks the
 * fetcher to reload links when they are stale.
 */
package com.se.edm.stack.services

import com.se.edm.stack.models.RootObject

import com.se.edm.stack.cache.Container
import kotlin.reflect.KClass

class ContainerAccessor(val container: Container) {
    suspend fun <T : RootObject> fetch(
        key: String?,
        type: KClass<T>,
        fetcher: suspend (T?) -> T,
    ): T {
        // A null key skips the lookup, so the fetcher always runs.
        val instance = key?.let { container.getObject(key, type) }
        return if (instance == null || !(instance.isObjectValid())) { // Target object not found locally or maybe it's obsolete
            fetcher(instance).also { container.addOrUpdateObject(it) } // Fetch server's update
        } else {
            instance
        }
    }

    suspend fun <T : RootObject> fetchWithLinks(
        key: String?,
        type: KClass<T>,
        fetcher: suspend (Boolean) -> T,
    ): T {
        val instance = key?.let { container.getObject(key, type) }
        return if (instance == null || !(instance.isObjectValid())) { // Target object not found locally or maybe it's obsolete
            // With no cached instance the links count as invalid, so the fetcher receives true and
            // linksTimestamp is set to the current time.
            val areLinksValid = instance?.areLinksValid() == true
            fetcher(!areLinksValid).also {
                if (!areLinksValid) it.linksTimestamp = System.currentTimeMillis()

                container.addOrUpdateObject(it)
            } // Fetch server's update
        } else {
            instance
        }
    }
}
