/*
 * Runs RootBeer root detection at most once per instance, lazily on the first isRooted read and
 * with library logging disabled, then caches the result.
 */
package com.valvador.configelec.model.usecase

import android.content.Context
import com.scottyab.rootbeer.RootBeer

class IsPhoneRooted(private val context: Context) {

    private val rootedCheck by lazy {
        val rootChecker = RootBeer(context)
        rootChecker.setLogging(false)
        rootChecker.isRooted
    }

    val isRooted: Boolean
        get() = rootedCheck
}
