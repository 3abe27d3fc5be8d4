/*
 * Contract for flows of RootObject values fetched by a suspend block, keyed by name and type, with
 * unsubscribe and clear; Subscription pairs a name with a type.
 */
package d9

import com.se.edm.stack.models.RootObject
import com.se.edm.stack.models.Subscribable
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

interface RefreshProvider {
    fun <T : RootObject> subscribe(subscribable: Subscribable, name: String, type: KClass<T>, block: suspend (String) -> T): Flow<T>
    suspend fun <T : RootObject> unsubscribe(name: String, subscribable: Subscribable, type: KClass<T>)
    suspend fun clear()
}

data class Subscription(val name: String, val type: KClass<*>)
