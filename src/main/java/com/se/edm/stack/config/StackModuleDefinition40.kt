/*
 * Creates PreferenceStorage for Koin from the Android Context and the ValueCodec registered in the
 * scope.
 */
package com.se.edm.stack.config

import android.content.Context
import codec.ValueCodec
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import preferences.PreferenceStorage

internal object StackModuleDefinition40 : Lambda<PreferenceStorage>(2), Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, PreferenceStorage> {
    override fun invoke(s: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): PreferenceStorage {
        // Without a Context registered in Koin, this get throws and no storage is created.
        return PreferenceStorage(
            s.get<Context>(),
            s.get<ValueCodec>()
        )
    }
}
