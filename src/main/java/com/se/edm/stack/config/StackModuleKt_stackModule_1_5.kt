/*
 * Registers the stack's dependencies in a Koin module as singletons, from parsers and codecs to
 * the BLE client and the database DAO. Koin builds each binding on first request and caches it.
 * Each get() resolves a constructor argument by its type, so every such type needs a binding in
 * some loaded module.
 */
package com.se.edm.stack.config

import android.content.Context
import android.util.Log
import com.polidea.rxandroidble2.LogOptions
import com.polidea.rxandroidble2.RxBleClient
import com.se.edm.stack.database.StackDatabase
import com.se.edm.stack.services.BLECoapService
import com.se.edm.stack.services.bluetooth.CoapOkHttpAdapter
import connectivity.ConnectivityMonitor
import io.reactivex.plugins.RxJavaPlugins
import org.koin.dsl.module
import permissions.PermissionChecker
import remote.ApiRepository
import settings.NetworkConfig
import storage.DeviceCache
import tools.AssetReader
import tools.ChecksumCalculator
import tools.CommandQueue
import tools.DeviceController
import tools.ErrorMapper
import tools.InfoParser
import tools.JsonSerializer
import tools.MessageValidator
import tools.PayloadDecoder
import tools.PayloadEncoder
import tools.ResponseParser
import tools.SafetyParser
import tools.ScheduleParser
import tools.SettingsParser
import tools.StateParser
import tools.StatusParser
import tools.TemperatureParser
import tools.TimeProvider
import tools.UnitConverter
import tools.VersionComparator

/**
 * Definition of a binding - everything injected here is a singleton
 */
internal val stackModule = module {
    // get() fails when ApiRepository is first requested if no loaded module binds its argument
    // type.
    single {
        ApiRepository(get())
    }

    single { ConnectivityMonitor() }

    /**
     * Rx BLE Client, created for the context passed as parameter
     */
    single { (context: Context) ->
        val networkConfig: NetworkConfig = get()
        // Resolving these forces both services to be created before the client; here they only
        // label the warning below.
        val bleCoapService: BLECoapService = get()
        val adapter: CoapOkHttpAdapter = get()

        // Rx errors that no subscriber can receive any more
        RxJavaPlugins.setErrorHandler { error ->
            Log.w("RxBleClient", "Undeliverable error (service: $bleCoapService, adapter: $adapter)", error)
        }

        // A minimum level of Int.MAX_VALUE sits above every Android log priority, so the BLE
        // library prints nothing.
        if (networkConfig.disableBleLogs) {
            RxBleClient.updateLogOptions(LogOptions.Builder().setLogLevel(Int.MAX_VALUE).build())
        }

        // Only the first Context passed is used, because Koin caches this instance and ignores
        // later parameters.
        RxBleClient.create(context)
    }

    single { SafetyParser() }

    single { StatusParser() }

    single { DeviceCache() }

    single { PermissionChecker() }

    single {
        // Seven arguments are resolved by type in constructor order, so two parameters of the same
        // type would get the same singleton.
        ResponseParser(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    single { TimeProvider() }

    single { InfoParser() }

    single { StateParser() }

    single { TemperatureParser() }

    single {
        DeviceController(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    single { AssetReader() }

    single { SettingsParser() }

    single { CommandQueue() }

    single { ScheduleParser() }

    single { PayloadEncoder() }

    single { PayloadDecoder() }

    single { ChecksumCalculator() }

    single { UnitConverter() }

    single { ErrorMapper() }

    single { VersionComparator() }

    single { MessageValidator(get(), get()) }

    single { JsonSerializer(get()) }

    single {
        // The DAO comes from the StackDatabase singleton, which must be bound in a loaded module.
        val room: StackDatabase = get()
        room.stackDao()
    }

}
