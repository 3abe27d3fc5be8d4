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
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import network.NetworkConfig
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Injection modules
 */
val dataModule = module {

    // Every request for a dispatcher returns the same IO dispatcher.
    single<CoroutineDispatcher> { Dispatchers.IO }

    // The first constructor argument is resolved from this graph, and the context comes from the
    // Android context given at Koin startup.
    single<IBLEDeviceConnectionRepository> {
        BLEDeviceConnectionRepository(
            get(),
            androidContext()
        )
    }

    // A single configuration of the device stack is served wherever NetworkConfig is requested.
    single<NetworkConfig> { NetworkConfig() }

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
