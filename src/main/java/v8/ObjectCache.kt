/*
 * A suspending cache of RootObjects, looked up by name and type, with lawful and plain lookups,
 * clearing and upserts.
 */
package v8

import com.se.edm.stack.models.RootObject
import kotlin.reflect.KClass

interface ObjectCache {
    suspend fun <T : RootObject> getLawfulObject(name: String, type: KClass<T>): T?
    suspend fun <T : RootObject> getObject(name: String, type: KClass<T>): T?
    suspend fun clear()
    suspend fun <T : RootObject> addOrUpdateObject(obj: T)
}
