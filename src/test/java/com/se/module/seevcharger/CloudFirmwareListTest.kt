/*
 * Tests the cloud firmware list against a local EVCloudServer that serves four firmware documents
 * for a gateway token. setUp starts the server and points the module's stored base URL at it. It
 * also sets the country, clears the cached FIRMWARE_CLOUD_LIST and gives the active network
 * internet and validated capabilities. tearDown drops any bus subscription and stops the server.
 * The use case is assembled from factories, gets its token through a bus request, and its result
 * then feeds the filter, comparison and labelling helpers. Separate tests check the interceptors'
 * read timeout, the version rules and the mapping of failures to error causes.
 */
package com.se.module.seevcharger

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import com.se.module.seesetuptoolkit.modulesingletoninterface.ModuleSingletonMaster
import com.se.module.seesetuptoolkit.offer.BaseOffer
import com.se.module.seevcharger.data.api.retrofit.EVRetrofitBuilder
import com.se.module.seevcharger.data.cloudapi.auth.ApigeeTokenInterceptor
import com.se.module.seevcharger.data.cloudapi.auth.CloudRepository_Factory
import com.se.module.seevcharger.data.cloudapi.auth.TimeoutInterceptor
import com.se.module.seevcharger.data.entity.apientity.DocVersionType
import com.se.module.seevcharger.data.entity.apientity.FirmwareUpgradeNetworkProvider
import com.se.module.seevcharger.data.entity.device.internet.NetworkStatusTracker
import com.se.module.seevcharger.data.entity.device.wifi.authentication.AuthSessionManager
import com.se.module.seevcharger.data.entity.device.wifi.connection.CloudRetrofitBuilder_Factory
import com.se.module.seevcharger.data.usecases.HttpErrorCause
import com.se.module.seevcharger.data.usecases.Resource
import com.se.module.seevcharger.data.usecases.TimeoutErrorCause
import com.se.module.seevcharger.data.usecases.evapiusecase.apigee.toResource
import com.se.module.seevcharger.data.usecases.evapiusecase.apigee.GetCloudFWFilesUseCase_Factory
import com.se.module.seevcharger.data.usecases.evapiusecase.apigee.GetCloudFWReferencesUseCase_Factory
import com.se.module.seevcharger.data.usecases.evapiusecase.apigee.GetFirmwareListUseCase
import com.se.module.seevcharger.data.usecases.evapiusecase.apigee.GetFirmwareListUseCase_Factory
import com.se.module.seevcharger.helper.CurrentFMStatusCompareToCloud
import com.se.module.seevcharger.helper.FIRMWARE_CLOUD_LIST
import com.se.module.seevcharger.helper.applyFilterSortingAndHttpCheck
import com.se.module.seevcharger.helper.compareCurrentFMWithCloud
import com.se.module.seevcharger.helper.isCloudUpgradeDisabled
import com.se.module.seevcharger.helper.isOnlyUpgradableByUSB
import com.se.module.seevcharger.helper.versionStringAsPerStatus
import com.se.module.seevcharger.stub.EVCloudServer
import com.se.module.seevcharger.stub.EVCloudServer.FirmwareDocument
import com.se.module.seevcharger.toolkit.modulesingletoninterface.SeEvChargerModuleData
import com.se.module.semodulemanager.bus.SEBus
import com.se.module.semodulemanager.bus.SEBusSubscription
import com.se.module.semodulemanager.bus.message.handlers.SEBusRequestHandler
import com.se.module.semodulemanager.storage.SEPersistentData
import com.valvador.configelec.ConfigElecApplication
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import javax.inject.Provider

@RunWith(RobolectricTestRunner::class)
class CloudFirmwareListTest {

    private val app = ApplicationProvider.getApplicationContext<ConfigElecApplication>()
    /**
     * The versions are listed out of order and include 1.9.0 and 1.10.0. Compared as strings,
     * "1.10.0" sorts before "1.9.0", so the sorting assertions show numeric ordering.
     */
    private val cloud = EVCloudServer(
        listOf("1.2.0", "1.9.0", "1.10.0", "1.4.0").map { FirmwareDocument("EVLINK_FW_$it", it, "evlink_$it.bin", 1024) },
        token = "gateway-token",
    )
    /**
     * Kept so tearDown can unsubscribe. It stays null in tests that never call seauthIssues, and
     * the let then skips the unsubscribe.
     */
    private var seauth: SEBusSubscription? = null

    @Before
    fun setUp() {
        cloud.start()
        // Written after cloud.start(), from the started server's baseUrl, so that cloud calls go
        // to the local server.
        SEPersistentData.putString(app, "auth_apigee_preferences", "baseURL", cloud.baseUrl)
        ModuleSingletonMaster.getInstance().country = BaseOffer.BaseCountry.FRANCE
        // FIRMWARE_CLOUD_LIST is top-level mutable state that one test assigns. Resetting it here
        // stops that value from reaching the next test.
        FIRMWARE_CLOUD_LIST = emptyList()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        // Gives the active network INTERNET and VALIDATED capabilities, for the
        // NetworkStatusTracker passed into the repository.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    @After
    fun tearDown() {
        seauth?.let { SEBus.unsubscribe(it) }
        cloud.shutdown()
    }

    /** seauth's answer to the module's token request on the bus. */
    private fun seauthIssues(token: String) {
        // Replies to the token request on the bus with a map holding the token under
        // "apigeetoken". This subscription is the only source of the token in these tests.
        seauth = SEBus.subscribe("seauth.refreshapigeetoken", SEBusRequestHandler { _, reply ->
            reply(mutableMapOf("apigeetoken" to token))
        })
    }

    /** Built as Hilt would, through the generated factories. */
    private fun firmwareList(): GetFirmwareListUseCase {
        val data = Provider { SeEvChargerModuleData.getInstance() }
        // The repository and its retrofit builder both take the same data Provider, which returns
        // the module's singleton data.
        val repository = CloudRepository_Factory.create(data, CloudRetrofitBuilder_Factory.create(data), Provider { NetworkStatusTracker(app) })
        return GetFirmwareListUseCase_Factory.create(
            GetCloudFWReferencesUseCase_Factory.create(repository),
            GetCloudFWFilesUseCase_Factory.create(repository),
            repository,
        ).get()
    }

    @Test
    fun cloudFirmwareListIsFilteredSortedNumericallyAndLabelled() {
        seauthIssues("gateway-token")
        // single() requires the collected flow to hold exactly one emission, and the cast requires
        // it to be a Success, so no Loading is emitted first.
        val firmwares = (runBlocking { firmwareList()().toList() }.single() as Resource.Success).value

        assertEquals(setOf("1.2.0", "1.9.0", "1.10.0", "1.4.0"), firmwares.map { it.version }.toSet())
        // The download URL ends in "/files/" plus the document's file name.
        assertTrue(firmwares.first { it.version == "1.10.0" }.downloadURL.endsWith("/files/evlink_1.10.0.bin"))

        val offered = applyFilterSortingAndHttpCheck(firmwares, "1.4.0")
        // With 1.4.0 installed, 1.2.0 and 1.4.0 itself drop out. The rest come newest first by
        // number: 1.10.0 before 1.9.0.
        assertEquals(listOf("1.10.0", "1.9.0"), offered.map { it.version })

        // Assigned before the comparison, since the compare and label helpers are called with the
        // global list already set.
        FIRMWARE_CLOUD_LIST = firmwares
        val status = compareCurrentFMWithCloud("1.4.0", offered.first().version)
        // Installed 1.4.0 against the newest offered 1.10.0 gives OBSOLETE, which the label shows
        // as "1.4.0 (obsolete)".
        assertEquals(CurrentFMStatusCompareToCloud.OBSOLETE, status)
        assertEquals("1.4.0 (obsolete)", versionStringAsPerStatus("1.4.0", status, context = app))
    }

    @Test
    fun withTheDefaultCountryTheRequestedReferencesAndVersionAreAsked() {
        // Overrides the FRANCE country set in setUp, for this test only.
        ModuleSingletonMaster.getInstance().country = BaseOffer.BaseCountry.DEFAULT
        seauthIssues("gateway-token")
        val firmwares = (runBlocking { firmwareList()().toList() }.single() as Resource.Success).value
        assertEquals(setOf("1.2.0", "1.9.0", "1.10.0", "1.4.0"), firmwares.map { it.version }.toSet())
        // For both document version types, the common request built from the type's value carries
        // that value as its page version.
        assertEquals(listOf(DocVersionType.OLD_DOCUMENT, DocVersionType.LATEST_DOCUMENT).map { it.value },
            listOf(DocVersionType.OLD_DOCUMENT, DocVersionType.LATEST_DOCUMENT).map { FirmwareUpgradeNetworkProvider.getCommonRequest(it.value).getDocumentPage.version })
    }

    @Test
    fun withoutGatewayTokenTheListIsEmpty() {
        // No seauthIssues here, so the token request gets no reply. The use case then emits a
        // single empty Success rather than Loading or an error.
        val result = runBlocking { firmwareList()().toList() }
        assertEquals(listOf(Resource.Success(emptyList<Any>())), result)
    }

    @Test
    fun timeoutOfTheApiMethodApplies() {
        var readTimeout = 0
        // The interceptors run in the order added, so the recording one sees the chain after
        // TimeoutInterceptor and captures the read timeout it set.
        val client = OkHttpClient.Builder()
            .addInterceptor(ApigeeTokenInterceptor(AuthSessionManager().apply { updateOrCreateApigeeToken("gateway-token") }))
            .addInterceptor(TimeoutInterceptor())
            .addInterceptor(Interceptor { chain -> readTimeout = chain.readTimeoutMillis(); chain.proceed(chain.request()) })
            .build()
        val api = EVRetrofitBuilder(cloud.baseUrl, client).build()
        val page = runBlocking { api.getAllFirmwares(FirmwareUpgradeNetworkProvider.getCommonRequest()) }
        assertEquals(4, page.getDocumentPageResponse.returnData.documents!!.document.size)
        // 30 000 ms is the read timeout in force for the getAllFirmwares call, as set by
        // TimeoutInterceptor.
        assertEquals(30_000, readTimeout)
    }

    @Test
    fun upgradeRulesByVersion() {
        // Cloud upgrade is disabled for 1.3.5 but not for 1.10.0. USB-only upgrades stop between
        // 1.1.5 and 1.1.6.
        assertTrue(isCloudUpgradeDisabled("1.3.5"))
        assertFalse(isCloudUpgradeDisabled("1.10.0"))
        assertTrue(isOnlyUpgradableByUSB("1.1.5"))
        assertFalse(isOnlyUpgradableByUSB("1.1.6"))
        // An installed version newer than the cloud's best gives NO_FWS_FROM_CLOUD. With the flag
        // false, the label is the bare version.
        assertEquals(CurrentFMStatusCompareToCloud.NO_FWS_FROM_CLOUD, compareCurrentFMWithCloud("1.10.0", "1.9.0"))
        assertEquals("1.10.0", versionStringAsPerStatus("1.10.0", CurrentFMStatusCompareToCloud.NO_FWS_FROM_CLOUD, false, app))
        // With the boolean true, the label reads "(up to date)" even though the status is
        // OBSOLETE.
        assertEquals("1.2.0 (up to date)", versionStringAsPerStatus("1.2.0", CurrentFMStatusCompareToCloud.OBSOLETE, true, app))
    }

    @Test
    fun failedCloudCallsBecomeErrorCauses() = runBlocking {
        // toResource wraps the block in a flow that emits Loading, then Success with the block's
        // value.
        assertEquals(listOf(Resource.Loading, Resource.Success(4)), toResource { 4 }.toList())
        val notFound = HttpException(Response.error<Any>(404, "".toResponseBody()))
        // An HttpException maps to HttpErrorCause carrying the response code, here 404.
        assertEquals(Resource.Error(HttpErrorCause(404)), toResource<Int> { throw notFound }.toList().last())
        assertEquals(Resource.Error(TimeoutErrorCause), toResource<Int> { throw IOException("timeout") }.toList().last())
        // An IOException maps to TimeoutErrorCause. Any other exception, such as the
        // IllegalStateException from error(), maps to an Error with no cause.
        assertEquals(Resource.Error(), toResource<Int> { error("bad answer") }.toList().last())
    }
}
