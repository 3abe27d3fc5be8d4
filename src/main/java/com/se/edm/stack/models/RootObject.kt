package com.se.edm.stack.models

import network.LawfulnessPolicy
import kotlin.reflect.KClass

/**
 * An object of the device kept in the cache: valid for timeToLive seconds after it was fetched.
 */
abstract class RootObject(val id: String?, val timeToLive: Int) {
    val timestamp: Long = System.currentTimeMillis()
    var linksTimestamp: Long? = null

    fun isObjectValid() = System.currentTimeMillis() - timestamp < timeToLive * 1000L

    fun areLinksValid() = linksTimestamp?.let { System.currentTimeMillis() - it < timeToLive * 1000L } == true

    fun isObjectLawful(policy: LawfulnessPolicy) = policy == LawfulnessPolicy.ANY || isObjectValid()

    fun <T : RootObject> looksLike(name: String, type: KClass<T>) = type.isInstance(this) && id == name

    fun looksLike(other: RootObject) = other::class == this::class && other.id == id

    open fun updateLinks(existing: RootObject) {
        linksTimestamp = existing.linksTimestamp
    }
}

/** Marker for whoever subscribes to timed refreshes. */
interface Subscribable
