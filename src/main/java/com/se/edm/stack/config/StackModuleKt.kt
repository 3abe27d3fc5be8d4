package com.se.edm.stack.config

import android.content.Context
import com.polidea.rxandroidble2.LogOptions
import com.polidea.rxandroidble2.RxBleClient
import com.se.edm.stack.services.ContainerAccessor
import com.se.edm.stack.services.DeviceService
import com.se.edm.stack.services.ServerServices
import com.se.edm.stack.services.firmware.update.FirmwareUpdateService
import io.reactivex.plugins.RxJavaPlugins
import network.NetworkConfig
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import validators.BleDeviceValidator
import validators.QrCodeValidator
import w8.EdmServices

/**
 * Every entry is a Koin single, so each definition runs once per Koin instance on first request,
 * and declaration order here does not matter. The NetworkConfig comes from the module that loads
 * this one.
 */
val stackModule: Module = module {
    single(definition = EdmServicesDefinition) bind EdmServices::class
    single(definition = RefreshServiceDefinition)
    single(definition = LoggingOkHttpClientDefinition)
    single(definition = BleCoapServiceDefinition)
    single(definition = ConnectionProviderDefinition)
    // The explicit type binds ServerServicesImpl under ServerServices; without it,
    // scope.get<ServerServices>() in BleCoapServiceDefinition would not resolve.
    single<ServerServices>(definition = ServerServicesDefinition)
    single(definition = OkHttpClientDefinition)
    single(definition = CoapAdapterDefinition)
    single(definition = StackModuleFactory9)
    single { BleDeviceValidator() }
    single { QrCodeValidator() }
    single { StackModuleDefinition3(this, it) }
    single(named("ServerCacheContainer")) { StackModuleDefinition3(this, it) }
    single(named("TopologyContainer")) { StackModuleDefinition3(this, it) }
    single { ContainerAccessor(get()) }
    single { DeviceService(get(), get<ServerServices>().bridgeClient) }
    single { FirmwareUpdateService(get<ServerServices>().bridgeClient) }

    /**
     * Rx BLE Client, created for the context passed as parameter
     */
    single { (context: Context) ->
        val networkConfig: NetworkConfig = get()
        // Rx errors that no subscriber can receive any more disconnect and report a BLE failure.
        val errorHandler = RxBleErrorHandler(get(), get())
        RxJavaPlugins.setErrorHandler { errorHandler(it) }

        // Log options are static, so this setting covers every RxBleClient in the process.
        if (networkConfig.disableBleLogs) {
            // Int.MAX_VALUE is above every log level, so nothing passes the filter.
            RxBleClient.updateLogOptions(LogOptions.Builder().setLogLevel(Int.MAX_VALUE).build())
        }

        // Because this is a single, only the context given on the first resolution is used.
        RxBleClient.create(context)
    }
}
