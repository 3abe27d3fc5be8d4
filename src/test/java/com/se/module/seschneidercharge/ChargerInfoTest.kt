/*
 * Checks that GetChargerInfoUseCase, built from the name, time and product status use cases over
 * one Repository, combines what the charger holds into one HomeChargerEditInfo. The flow it
 * returns is read up to its first value that is not Loading. That value is either Success with all
 * four values or, when the client was never connected, an Error with NotConnectedErrorCause.
 */
package com.se.module.seschneidercharge

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.se.module.seschneidercharge.data.Client
import com.se.module.seschneidercharge.data.Repository
import com.se.module.seschneidercharge.model.NotConnectedErrorCause
import com.se.module.seschneidercharge.model.Resource
import com.se.module.seschneidercharge.model.entity.HomeChargerEditInfo
import com.se.module.seschneidercharge.model.entity.ProductStatus
import com.se.module.seschneidercharge.model.usecases.chargerinfo.GetChargerInfoUseCase
import com.se.module.seschneidercharge.model.usecases.chargerinfo.GetProductStatusUseCase
import com.se.module.seschneidercharge.model.usecases.evsename.GetChargeNameUseCase
import com.se.module.seschneidercharge.model.usecases.time.GetTimeSettingsUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChargerInfoTest {
    private val charger = JsonStoreServer()

    @After
    fun stop() = charger.stop()

    private fun chargerInfo(repository: Repository) = GetChargerInfoUseCase(
        GetChargeNameUseCase(repository), GetTimeSettingsUseCase(repository), GetProductStatusUseCase(repository)
    )()

    @Test
    fun chargerInfoReadsBackNameTimeAndStatus() = runBlocking {
        useStandIns(charger)
        charger.put("/api/chargeName", """{"chargerName":"Garage"}""")
        charger.put("/api/time", """{"currentTime":"2026-12-17T14:10:00","timezone":"Europe/Paris"}""")
        charger.put("/api/productStatus", """{"status":"CHARGING","firmwareVersion":"2.1.0"}""")
        // connect runs after useStandIns has stored the charger URL and before the repository
        // reads.
        val client = Client(ApplicationProvider.getApplicationContext<Context>()).apply { connect() }

        assertEquals(
            Resource.Success(HomeChargerEditInfo("2026-12-17T14:10:00", "Europe/Paris", "Garage", ProductStatus("CHARGING", "2.1.0"))),
            chargerInfo(Repository(client)).first { it !is Resource.Loading }
        )
    }

    @Test
    fun withoutTheChargerTheInfoIsNotConnected() = runBlocking {
        // This client is built without connect, so the repository's reads end in the error.
        val client = Client(ApplicationProvider.getApplicationContext<Context>())
        assertEquals(Resource.Error(NotConnectedErrorCause), chargerInfo(Repository(client)).first { it !is Resource.Loading })
    }
}
