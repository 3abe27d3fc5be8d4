/*
 * Declares the Koin dependency graph for the smart contactor module. dataModule registers the
 * shared singletons, appsModule builds NavigationActivityViewModel from them, and
 * smartContactorModule bundles both so that loading it once makes every binding resolvable.
 */
package com.se.module.sesmartcontactor.dimodule

import android.content.Context
import com.se.module.sesmartcontactor.repositorymanager.BLEDeviceConnectionRepository
import com.se.module.sesmartcontactor.repositorymanager.IBLEDeviceConnectionRepository
import com.se.module.sesmartcontactor.viewmodel.NavigationActivityViewModel
import C4.a_2
import kotlinx.coroutines.b_2
import m7.G
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Injection modules
 */
val dataModule = module {

    // Every request for b_2 returns the same G.c_2 object.
    single<b_2> { G.c_2 }

    // The first constructor argument is resolved from this graph, and the context comes from the
    // Android context given at Koin startup.
    single<IBLEDeviceConnectionRepository> {
        BLEDeviceConnectionRepository(
            get(),
            androidContext()
        )
    }

    // A single com.se.edm.stack.config.a_2 instance is served wherever C4.a_2 is requested.
    single<a_2> { com.se.edm.stack.config.a_2() }

}

val appsModule = module {
    // The context is passed in as a parameter when the view model is requested
    viewModel { (context: Context) ->
        NavigationActivityViewModel(
            context,
            dispatcherProvider = get()
        )
    }
}

val smartContactorModule =
    module {
        includes(dataModule, appsModule)
    }
