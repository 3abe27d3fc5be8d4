/*
 * Keeps an in-memory list of RootObject entries behind a coroutine Mutex, and seeds it with one
 * default metadata object on construction and again after each clear. Lookups return the first
 * entry that looksLike the requested name and type, optionally filtered by the configured
 * lawfulness policy. Writes either append or, through storeObject, replace the first matching
 * entry, carrying its links over when that entry has a links timestamp.
 */
package com.se.edm.stack.cache

import com.se.edm.bridge.client.models.Metadata
import com.se.edm.stack.models.MetadataObject
import com.se.edm.stack.models.RootObject
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import v8.ObjectCache
import network.NetworkConfig
import kotlin.reflect.KClass

class Container(val stackConfiguration: NetworkConfig): ObjectCache {
    val objects: MutableList<RootObject> = mutableListOf()

    val mutex = Mutex()

    init {
        // Blocks the constructing thread until the default object is added, so a new container
        // already holds it.
        runBlocking{
            createDefaultObjects()
        }
    }

    override suspend fun <T : RootObject> getLawfulObject(name: String, type: KClass<T>): T? =
        getObject(name, type)?.takeIf { it.isObjectLawful(stackConfiguration.lawfulnessPolicy) }

    @Suppress("UNCHECKED_CAST")
    override suspend fun <T: RootObject> getObject(name: String, type: KClass<T>): T? {
        mutex.withLock {
            return objects.firstOrNull { it.looksLike(name, type) } as? T
        }
    }

    suspend fun <T: RootObject> addObject(obj: T) {
        mutex.withLock {
            objects.add(obj)
        }
    }

    /**
     * Takes no lock itself; addOrUpdateObject calls it while holding mutex.
     */
    fun <T: RootObject> storeObject(obj: T) {
        val candidate = objects.any { it.looksLike(obj) }
        if (candidate) {
            val existing = objects.firstOrNull { it.looksLike(obj) } ?: error("Cannot update an object not already in cache")
            if (existing.linksTimestamp != null) {
                obj.updateLinks(existing)
            }
            val index = objects.indexOf(existing)
            if (index != -1) {
                objects.removeAt(index)
            }
            objects.add(obj)
        } else {
            objects.add(obj)
        }
    }

    override suspend fun clear() {
        mutex.withLock {
            objects.clear()
        }
        // Runs after the lock is released, because addObject takes the same non-reentrant Mutex
        // again.
        createDefaultObjects()
    }

    override suspend fun <T: RootObject> addOrUpdateObject(obj: T) {
        mutex.withLock {
            storeObject(obj)
        }
    }

    suspend fun createDefaultObjects() {
        val defaultMetadata = Metadata(id = "DEFAULT_METADATA_ID")
        val metadataObject = MetadataObject(defaultMetadata.id, defaultMetadata)
        addObject(metadataObject)
    }
}
