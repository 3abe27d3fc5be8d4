package com.se.module.seevcharger

import android.os.Looper
import com.polidea.rxandroidble2.RxBleClient
import com.se.module.seevcharger.data.entity.device.MasterDeviceManager
import com.se.module.seevcharger.data.usecases.Resource
import com.se.module.seevcharger.data.usecases.connection.ConnectAndPreAuthenticateUseCase
import com.se.module.seevcharger.stub.StandInCharger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Shadows.shadowOf
import standin.BtpCoapStandIn
import standin.StandInBleClient

/** Puts the stand-in devices in reach of the phone's Bluetooth: the BLE client the program takes from Koin. */
fun inReach(vararg devices: BtpCoapStandIn) =
    loadKoinModules(module { single<RxBleClient> { StandInBleClient(devices.toList()) } })

/** Connects the charger as the scan screen does: a scan of the module's radio finds it, then it is connected and pre-authenticated. */
fun MasterDeviceManager.connectInReach(charger: StandInCharger) = apply {
    inReach(charger)
    runBlocking {
        scanner.start(CoroutineScope(Dispatchers.Default))
        val found = scanner.evList.first { it !is Resource.Loading }
        scanner.stop()
        val charger = (found as Resource.Success).value.single()
        assertTrue(ConnectAndPreAuthenticateUseCase(this@connectInReach)(charger).last() is Resource.Success)
    }
}

/** Runs the main looper until [done], for at most 30 s: the charger answers on the radio's threads. */
fun until(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 30_000
    while (!done()) {
        assertTrue("timed out", System.currentTimeMillis() < end)
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
