/*
 * Provides Bluetooth access to chargers. BleChargerRadio.scan wraps an RxAndroidBle scan in a flow
 * that emits one BleCharger per distinct MAC address advertising SERVICE. connect on a BleCharger
 * creates a CoapChargerRepository around a BTP connection. The repository subscribes to that
 * connection when it is built and parks the endpoint in a CompletableDeferred that every call
 * awaits. Each call sends a CoAP request, turns the answer into an OkHttp response to check the
 * status, and parses the JSON with one shared Moshi.
 */
package com.se.module.seevcharger.data.entity.device

import android.content.Context
import android.os.ParcelUuid
import btp.BtpConnector
import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.RxBleDevice
import com.polidea.rxandroidble2.scan.ScanSettings
import com.se.module.seevcharger.helper.sendRequestCoroutine
import com.se.module.seevcharger.helper.toHttpResponse
import com.se.module.seevcharger.toolkit.modulesingletoninterface.SeEvChargerModuleData
import com.se.module.seevcharger.view.model.Badge
import com.se.module.seevcharger.view.model.BadgeCommissioningSessionStatus
import com.se.module.seevcharger.view.model.BadgeTypeFilter
import com.se.module.seevcharger.view.model.CdrEmailSettings
import com.se.module.seevcharger.view.model.CdrSettings
import com.se.module.seevcharger.view.model.ClusterDevice
import com.se.module.seevcharger.view.model.ConnectivitySettings
import com.se.module.seevcharger.view.model.EnergyManagementInformation
import com.se.module.seevcharger.view.model.ProductInfo
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import fr.odonata.surf.coapclient.CoAPEndpoint
import fr.odonata.surf.coapclient.CoAPRequest
import io.reactivex.Observable
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import options.BtpOptions
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf
import transport.BleTransportContext
import transport.RxBleTransport
import java.io.Closeable
import java.io.IOException
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * The phone's radio for chargers, through the RxAndroidBle client of the device stack (Koin): a
 * scan lists, for [SCAN_SECONDS], the chargers that advertise [SERVICE]; a charger found is
 * reached by CoAP over its BTP link.
 */
class BleChargerRadio : ChargerRadio, KoinComponent {

    /**
     * callbackFlow keeps the channel open until awaitClose. When the Rx scan completes or fails it
     * calls close(), which ends the flow; when the collector is cancelled, the scan is disposed.
     */
    override fun scan(): Flow<DetectedCharger> = callbackFlow {
        val context = SeEvChargerModuleData.getInstance().applicationContext
        // The RxBleClient comes from Koin, with the application context as its parameter.
        val client: RxBleClient = get { parametersOf(context) }
        // takeUntil ends the scan after SCAN_SECONDS, completing the Observable and so closing the
        // flow. filter keeps only records that list SERVICE, treating a null list as empty.
        // distinct on the MAC address emits each charger once, so one seen 30 times in the 10
        // seconds gives a single BleCharger. trySend never blocks the Rx thread; it drops a
        // charger if the flow's buffer is full.
        val scan = client.scanBleDevices(ScanSettings.Builder().build())
            .takeUntil(Observable.timer(SCAN_SECONDS, TimeUnit.SECONDS))
            .filter { ParcelUuid(SERVICE) in it.scanRecord.serviceUuids.orEmpty() }
            .distinct { it.bleDevice.macAddress }
            // A scan that fails ends as one that finds no more chargers.
            .subscribe({ trySend(BleCharger(context, it.bleDevice)) }, { close() }, { close() })
        // Suspends until the channel closes or the collector is cancelled, then disposes the
        // subscription, so the radio stops scanning when nobody collects.
        awaitClose { scan.dispose() }
    }

    private class BleCharger(private val context: Context, private val device: RxBleDevice) : DetectedCharger {
        /**
         * A device that advertises no name is shown by its MAC address.
         */
        override val name: String = device.name ?: device.macAddress

        /**
         * Each call returns a new repository with its own BTP connection: Observable.create runs
         * the lambda for each subscriber, and the repository subscribes once.
         */
        override fun connect(): EVChargerRepositoryAPI = CoapChargerRepository(Observable.create { emitter ->
            BtpConnector(RxBleTransport(device, BleTransportContext(context))).connect(BtpOptions(), emitter)
        })
    }

    companion object {
        /** The service a charger advertises. */
        val SERVICE: UUID = UUID.fromString("5e6c0001-8a4d-4f1b-9c3e-2b7d1a0f4e60")
        /**
         * Length of one scan, in seconds, used by takeUntil.
         */
        const val SCAN_SECONDS = 10L
    }
}

/**
 * The calls of a charger over its BTP link: each is a CoAP request to the charger's resource, with
 * JSON bodies, and fails when the charger answers with an error code. Closing lets the link go.
 */
class CoapChargerRepository(link: Observable<CoAPEndpoint>) : EVChargerRepositoryAPI, Closeable {

    /**
     * Completes once, with the first endpoint or with the link's error. Every request awaits it,
     * so a call made before the link is up waits rather than fails.
     */
    private val endpoint = CompletableDeferred<CoAPEndpoint>()

    /**
     * Kept beside the deferred so that close can dispose the endpoint without suspending. Volatile
     * because the Rx callback and close may run on different threads.
     */
    @Volatile
    private var open: CoAPEndpoint? = null

    /**
     * Subscribing here starts the BTP connection as soon as the repository exists. If the link
     * emits again, complete returns false and the deferred keeps the first endpoint, while open
     * moves to the latest one.
     */
    private val subscription = link.subscribe(
        { open = it; endpoint.complete(it) },
        { endpoint.completeExceptionally(it) },
    )

    /**
     * Each call maps to one resource path on the charger. The get calls parse the body into the
     * declared return type; the send and put calls emit Unit once the charger answers with
     * success.
     */
    override fun getConnectivitySettings(): Flow<ConnectivitySettings> = get("connectivity")
    override fun restart(): Flow<Unit> = send(CoAPRequest.Method.POST, "restart")
    override fun getConnectedDevices(): Flow<List<ClusterDevice>> = get("cluster/devices")
    override fun getCurrentSessionStatus(): Flow<BadgeCommissioningSessionStatus> = get("badges/session")
    /**
     * The filter's enum constant name becomes the last path segment.
     */
    override fun getTotalBadgesNumber(filter: BadgeTypeFilter): Flow<Int> = get("badges/count/${filter.name}")
    override fun putUpdateBadgeList(badges: List<Badge>): Flow<Unit> = put("badges", badges)
    override fun putCdrSettings(cdrSettings: CdrSettings): Flow<Unit> = put("cdr/settings", cdrSettings)
    override fun postTestCdrCommunication(): Flow<Unit> = send(CoAPRequest.Method.POST, "cdr/test")
    override fun getCdrEmailSettings(): Flow<CdrEmailSettings> = get("cdr/email")
    override fun putCdrEmailSettings(cdrEmailSettings: CdrEmailSettings): Flow<Unit> = put("cdr/email", cdrEmailSettings)
    override fun getEnergyManagementInformation(): Flow<EnergyManagementInformation> = get("energy-management")
    override fun getProductInfo(): Flow<ProductInfo> = get("product-info")

    /**
     * Stops listening for the link, then releases the endpoint.
     */
    override fun close() {
        subscription.dispose()
        open?.dispose()
        // This has effect only if the link had not come up yet; in that case waiting and later
        // calls fail with this IOException.
        endpoint.completeExceptionally(IOException("link to the charger closed"))
    }

    @OptIn(ExperimentalStdlibApi::class)
    private inline fun <reified T> get(path: String): Flow<T> = flow {
        emit(moshi.adapter<T>(typeOf<T>().javaType).fromJson(request(CoAPRequest.Method.GET, path, null))!!)
    }

    @OptIn(ExperimentalStdlibApi::class)
    private inline fun <reified T> put(path: String, body: T): Flow<Unit> =
        send(CoAPRequest.Method.PUT, path, moshi.adapter<T>(typeOf<T>().javaType).toJson(body))

    /**
     * Nothing is sent until the flow is collected. The answer's body is discarded, and Unit is
     * emitted only after a successful status.
     */
    private fun send(method: CoAPRequest.Method, path: String, body: String? = null): Flow<Unit> = flow {
        request(method, path, body)
        emit(Unit)
    }

    /** Sends the request once the link is up; gives the answer's body. */
    private suspend fun request(method: CoAPRequest.Method, path: String, body: String?): String {
        // The path is appended to a fixed coap+btp URI whose host is "charger".
        val coapRequest = CoAPRequest(method, false, "coap+btp://charger/$path")
        // Every request accepts JSON; a content format is set only when there is a body, so GET
        // and the bodiless POST calls carry none.
        coapRequest.setAccept(CoAPRequest.ContentFormat.APP_JSON)
        if (body != null) {
            coapRequest.setContentFormat(CoAPRequest.ContentFormat.APP_JSON)
            coapRequest.setBody(body.toByteArray())
        }
        // Suspends first for the link, then for the charger's answer; the result pairs the CoAP
        // response with its payload bytes.
        val (response, bytes) = endpoint.await().sendRequestCoroutine(coapRequest)
        // OkHttp's Request.Builder rejects a body on GET and requires one on POST and PUT. GET
        // therefore gets null, and the others get the sent JSON or an empty body.
        val httpBody = if (method == CoAPRequest.Method.GET) null else (body ?: "").toRequestBody()
        val http = response.toHttpResponse(bytes, Request.Builder().url("http://charger/$path").method(method.name, httpBody).build())
        // A status outside 2xx becomes an IOException naming the code, message and path, which
        // fails the collecting flow.
        if (!http.isSuccessful) throw IOException("${http.code} ${http.message} on $path")
        return http.body!!.string()
    }

    private companion object {
        /**
         * One Moshi shared by all repositories; KotlinJsonAdapterFactory lets it read and write
         * Kotlin classes through reflection.
         */
        val moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    }
}
