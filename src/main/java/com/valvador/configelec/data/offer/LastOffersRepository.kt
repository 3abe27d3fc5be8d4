/*
 * Keeps a most-recent-first list of offer ids as JSON in persistent preferences. saveLastOffer
 * writes the list, and a flow reloads it each time a caller-supplied signal emits. Both directions
 * share one lazily built Moshi list adapter.
 */
package com.valvador.configelec.data.offer

import android.content.Context
import com.valvador.configelec.offer.ProductOfferId
import com.se.module.semodulemanager.storage.SEPersistentData
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.adapters.EnumJsonAdapter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transform

class LastOffersRepository(private val context: Context) {
    private fun loadLastOffers(): Result<List<ProductOfferId>> {
        return runCatching {
            val storedJson = SEPersistentData.getString(context, "scot_prefs_name", "last_offers", null) ?: "[]"
            // A stored literal null fails the Result, and entries with unknown enum names drop out
            // here.
            requireNotNull(adapter.fromJson(storedJson)).filterNotNull()
        }
    }

    /** Puts the opened offer first in the stored list. */
    fun saveLastOffer(offerId: ProductOfferId) {
        // Dropping existing copies keeps each id once, e.g. stored [B, A] plus A gives [A, B]. A
        // failed load starts from an empty list.
        val offers = listOf(offerId) + (loadLastOffers().getOrNull() ?: emptyList()).filter { it != offerId }
        SEPersistentData.putString(context, "scot_prefs_name", "last_offers", adapter.toJson(offers))
    }

    /** Reloads the stored offers each time [updates] emits. */
    fun getLastOffersFlow(updates: Flow<String>): Flow<Result<List<ProductOfferId>>> =
        updates.transform { emit(loadLastOffers()) }

    private val adapter by lazy {
        // Unknown enum values in the stored JSON are read as null instead of failing.
        val moshi = Moshi.Builder()
            .add(
                ProductOfferId::class.java,
                EnumJsonAdapter.create(ProductOfferId::class.java).withUnknownFallback(null),
            )
            .build()
        val listType = Types.newParameterizedType(List::class.java, ProductOfferId::class.java)
        val adapter = moshi.adapter<List<ProductOfferId>>(listType)
        adapter
    }
}
