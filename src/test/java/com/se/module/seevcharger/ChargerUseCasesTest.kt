package com.se.module.seevcharger

import com.se.module.seevcharger.data.entity.device.MasterDeviceManager
import com.se.module.seevcharger.data.usecases.NotConnectedErrorCause
import com.se.module.seevcharger.data.usecases.Resource
import com.se.module.seevcharger.data.usecases.evapiusecase.badge.GetCurrentSessionStatusUseCase
import com.se.module.seevcharger.data.usecases.evapiusecase.badge.GetPeriodicCurrentSessionStatusUseCase
import com.se.module.seevcharger.data.usecases.evapiusecase.badge.GetTotalBadgesNumberUseCase
import com.se.module.seevcharger.data.usecases.evapiusecase.badge.PutUpdateBadgeListUseCase
import com.se.module.seevcharger.data.usecases.evapiusecase.cdr.SaveCdrSettingsUseCase
import com.se.module.seevcharger.data.usecases.evapiusecase.cdr.TestCdrCommunicationUseCase
import com.se.module.seevcharger.data.usecases.evapiusecase.cdr.email.GetCdrEmailSettingsUseCase
import com.se.module.seevcharger.data.usecases.evapiusecase.cdr.email.SaveCdrEmailSettingsUseCase
import com.se.module.seevcharger.data.usecases.evapiusecase.energymanagement.GetEnergyManagementAndFirmwareUseCase_Factory
import com.se.module.seevcharger.data.usecases.evapiusecase.energymanagement.GetEnergyManagementInformationUseCase
import com.se.module.seevcharger.data.usecases.evapiusecase.productinfo.GetProductInfoUseCase
import com.se.module.seevcharger.stub.StandInCharger
import com.se.module.seevcharger.view.feature.energymanagement.energy.EnergyManagementCardUI
import com.se.module.seevcharger.view.model.Badge
import com.se.module.seevcharger.view.model.BadgeCommissioningSessionStatus
import com.se.module.seevcharger.view.model.BadgeTypeFilter
import com.se.module.seevcharger.view.model.CdrEmailSettings
import com.se.module.seevcharger.view.model.CdrSettings
import com.se.module.seevcharger.view.model.ConnectivitySettings
import com.se.module.seevcharger.view.model.EmbeddedModem
import com.se.module.seevcharger.view.model.EnergyManagementAndTicInformation
import com.se.module.seevcharger.view.model.EnergyManagementInformation
import com.se.module.seevcharger.view.model.EnergyManagementType
import com.se.module.seevcharger.view.model.ProductInfo
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import javax.inject.Provider

@RunWith(RobolectricTestRunner::class)
class ChargerUseCasesTest {

    private val charger = StandInCharger(
        connectivitySettings = ConnectivitySettings(EmbeddedModem.NO, dhcpEnabled = true, dhcpServerEnabled = false, modemEnabled = false),
        productInfo = ProductInfo("1.4.0"),
        energyManagement = EnergyManagementInformation(EnergyManagementType.ENERGY_MANAGEMENT_VIA_TIC),
        cdrEmailSettings = CdrEmailSettings(false, ""),
        badges = listOf(Badge("04A1", BadgeTypeFilter.USER), Badge("04B2", BadgeTypeFilter.MASTER), Badge("04C3", BadgeTypeFilter.USER)),
        sessionStates = listOf(true, true, false),
    )
    private val devices = MasterDeviceManager().connectInReach(charger)

    @Test
    fun badgesAreCountedReplacedAndTheSessionPolledUntilItEnds() = runBlocking {
        // The USER filter counts 04A1 and 04C3 but not the MASTER badge 04B2, giving 2. toList
        // checks that Loading comes before the single Success.
        assertEquals(listOf(Resource.Loading, Resource.Success(2)), GetTotalBadgesNumberUseCase(devices)(BadgeTypeFilter.USER).toList())

        val newList = listOf(Badge("0501", BadgeTypeFilter.USER))
        assertEquals(Resource.Success(Unit), PutUpdateBadgeListUseCase(devices)(newList).last())
        // The put replaces the charger's list rather than appending to it: afterwards only 0501
        // remains, and the three original badges are gone.
        assertEquals(newList, charger.badges)

        // The periodic use case wraps the one-shot status use case, and its flow completes by
        // itself. toList returns once a poll answers false, after Loading and one Success per
        // entry of sessionStates.
        val session = GetPeriodicCurrentSessionStatusUseCase(GetCurrentSessionStatusUseCase(devices))().toList()
        assertEquals(
            listOf(Resource.Loading) + listOf(true, true, false).map { Resource.Success(BadgeCommissioningSessionStatus(it)) },
            session,
        )
    }

    @Test
    fun cdrSettingsAndEmailGoToTheCharger() = runBlocking {
        val settings = CdrSettings(true, "https://cdr.example/records")
        assertEquals(Resource.Success(Unit), SaveCdrSettingsUseCase(devices)(settings).last())
        assertEquals(settings, charger.cdrSettings)

        assertEquals(Resource.Success(Unit), TestCdrCommunicationUseCase(devices)().last())
        charger.cdrServerReachable = false
        assertEquals(Resource.Error(), TestCdrCommunicationUseCase(devices)().last())

        val email = CdrEmailSettings(true, "records@example.com")
        assertEquals(Resource.Success(Unit), SaveCdrEmailSettingsUseCase(devices)(email).last())
        // Reading back after saving checks the round trip through the charger, not just the save
        // acknowledgement.
        assertEquals(Resource.Success(email), GetCdrEmailSettingsUseCase(devices)().last())
    }

    @Test
    fun advancedTicDependsOnTheChargerFirmware() = runBlocking {
        // Built through the generated factory, with Providers that create use cases bound to this
        // test's connected devices.
        val useCase = GetEnergyManagementAndFirmwareUseCase_Factory.create(
            Provider { GetEnergyManagementInformationUseCase(devices) },
            Provider { GetProductInfoUseCase(devices) },
        ).get()
        val tic = EnergyManagementInformation(EnergyManagementType.ENERGY_MANAGEMENT_VIA_TIC)
        assertEquals(Resource.Success(EnergyManagementAndTicInformation(tic, true)), useCase().last())
        charger.productInfo = ProductInfo("1.3.9")
        // The same use case answers true for firmware 1.4.0 and false after the charger reports
        // 1.3.9. The energy-management part stays the same.
        assertEquals(Resource.Success(EnergyManagementAndTicInformation(tic, false)), useCase().last())
        assertEquals(EnergyManagementCardUI.ENERGY_MANAGEMENT_VIA_TIC_CARDUI, EnergyManagementCardUI.fromEnergyManagementType(tic.type))
    }

    @Test
    fun withoutChargerTheUseCasesFail() = runBlocking {
        // After the disconnect, the one-shot use cases emit a single Error(NotConnectedErrorCause)
        // with no Loading first. The periodic one still emits Loading, then an Error with no
        // cause, so the two kinds fail at different points.
        devices.disconnect()
        assertEquals(listOf(Resource.Error(NotConnectedErrorCause)), GetTotalBadgesNumberUseCase(devices)(BadgeTypeFilter.ALL).toList())
        assertEquals(listOf(Resource.Error(NotConnectedErrorCause)), SaveCdrSettingsUseCase(devices)(CdrSettings(false, "")).toList())
        assertEquals(listOf(Resource.Loading, Resource.Error()), GetPeriodicCurrentSessionStatusUseCase(GetCurrentSessionStatusUseCase(devices))().toList())
    }
}
