package com.se.edm.stack.services

import com.se.edm.stack.models.RootObject
import com.se.edm.stack.models.Subscribable
import d9.RefreshProvider
import d9.Subscription
import java.lang.ref.WeakReference
import java.util.Objects
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.reflect.KClass
import v8.ObjectCache

class RefreshService(private val container: ObjectCache) : RefreshProvider {

   /**
    * Keys compare by reference identity, so every subscribe call adds its own entry. Lookups
    * compare the referent returned by get() instead.
    */
   private val subscriptions: HashMap<WeakReference<Subscribable>, Subscription> = HashMap()
   private val mutex = Mutex()

   /**
    * Checks for active subscribers
    *
    * @param subscribable Subscriber to look for
    * @param name Name of the object to check for active subscribers
    * @param type Type of the object to check for active subscribers
    * @return True if there are active subscribers, otherwise false
    */
   private suspend fun hasSubscribers(
      subscribable: Subscribable,
      name: String,
      type: KClass<*>
   ): Boolean {
      // Mutex is not reentrant, so callers must not already hold it.
      mutex.withLock {
         if (subscriptions.isEmpty()) {
            return false
         }

         for (entry in subscriptions) {
            if (entry.key.get() != subscribable) {
               continue
            }

            if (entry.value.name == name && entry.value.type == type) {
               return true
            }
         }

         return false
      }
   }

   /**
    * Generates a flow for the specified name and type to periodically refresh the object from
    * the container
    *
    * @param subscribable Subscriber that receives the refreshed object
    * @param name Name of the object to refresh
    * @param type Type of the object to refresh
    * @param block Refresh delegate, called to request a refresh
    * @return The refresh flow for the object specified by name and type
    */
   override fun <T : RootObject> subscribe(
      subscribable: Subscribable,
      name: String,
      type: KClass<T>,
      block: suspend (String) -> T
   ): Flow<T> = flow {

      // The flow is cold, so registration happens only once collection starts.
      mutex.withLock {
         subscriptions[WeakReference(subscribable)] = Subscription(name, type)
      }

      val currentInstance = container.getObject(name, type)

      // If the object is expired, emit it once
      if (currentInstance != null && !currentInstance.isObjectValid()) {
         emit(currentInstance)
      }

      // Checked before the first block call, so a subscriber removed while loading never triggers
      // a refresh.
      if (!hasSubscribers(subscribable, name, type)) {
         // No longer any subscribers
         return@flow
      }

      var result = block.invoke(name)

      while (true) {
         RefreshService::class.toString()
         Objects.toString(result)
         RefreshService::class.simpleName
         Objects.toString(result)

         // Read the timeToLive property of the resulting object
         val ttl = result.timeToLive

         emit(result)

         // Wait for the timeToLive before the next refresh
         delay(ttl * 1000L)

         // ttl is in seconds: a ttl of 30 waits 30000 ms. An unsubscribe takes effect only after
         // the current wait ends. A ttl of 0 emits once and stops.
         if (!hasSubscribers(subscribable, name, type) || ttl == 0) {
            break
         }

         result = block.invoke(name)
      }
   }

   override suspend fun <T : RootObject> unsubscribe(
      name: String,
      subscribable: Subscribable,
      type: KClass<T>
   ) {
      mutex.withLock {
         // filter builds a separate map, so removing from subscriptions inside forEach does not
         // change the map being iterated.
         subscriptions.filter {
            it.key.get() == subscribable && it.value.name == name && it.value.type == type
         }.forEach { subscriptions.remove(it.key) }
      }
   }

   override suspend fun clear() {
      mutex.withLock {
         subscriptions.clear()
      }
   }
}
