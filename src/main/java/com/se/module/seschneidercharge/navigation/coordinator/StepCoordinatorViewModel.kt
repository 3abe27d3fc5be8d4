/*
 * Drives the commissioning step sequence. updateWorkFlow picks the page list for a charger type,
 * initCommissioning stores the product in saved state, and validateStep moves from a page to the
 * next one in the list for the product's country. The list in use is rebuilt on every read from
 * lazily fixed country variants, dropping supervision pages when a Schneider Charge has no
 * connection. Finishing the list logs a success analytics event and routes to RESTART.
 * updateWorkFlow has to run before the first validateStep, because each lazy variant keeps the
 * list it saw first.
 */
package com.se.module.seschneidercharge.navigation.coordinator

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.se.module.seschneidercharge.R
import com.se.module.seschneidercharge.infrastructure.analytics.Analytics
import com.se.module.seschneidercharge.infrastructure.analytics.eventType
import com.se.module.seschneidercharge.injection.SESchneiderCharge
import com.se.module.seschneidercharge.model.entity.ProductCountry
import com.se.module.seschneidercharge.model.entity.ProductInformation
import com.se.module.seschneidercharge.navigation.NavRoutePage
import com.se.module.seschneidercharge.toolkit.modulesingletoninterface.SchneiderChargeModuleData
import com.se.module.seschneidercharge.ui.ChargerType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Key for the product in the SavedStateHandle, shared by product and initCommissioning.
 */
private const val SAVE_STATE_PRODUCT_KEY = "com.se.module.seschneidercharge.navigation.coordinator.product"

class StepCoordinatorViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val analytics: Analytics,
    @SESchneiderCharge private val schneiderChargeModuleData: SchneiderChargeModuleData
): ViewModel() {

    /**
     * Holds invalidProductInformation until initCommissioning writes a product; its country picks
     * the workflow variant.
     */
    val product = savedStateHandle.getStateFlow(SAVE_STATE_PRODUCT_KEY, ProductInformation.invalidProductInformation)

    /**
     * Starts at step 0 of 5; validateStep replaces it with the real next index and the current
     * workflow's size.
     */
    private val _currentStepNumber = MutableStateFlow(StepInfo(0, 5))
    val currentStepNumber: StateFlow<StepInfo> = _currentStepNumber

    private val _noConnectionState = MutableStateFlow(false)
    val noConnectionState: StateFlow<Boolean> = _noConnectionState

    /**
     * Read on every access of currentWorkFlow and by getMessageBasedOnConnectivity, so a change
     * affects the very next validateStep.
     */
    fun isNoConnectionState(value: Boolean) {
        _noConnectionState.value = value
    }

    private val _isCustomSupervision = MutableStateFlow(false)
    val isCustomSupervision: StateFlow<Boolean> = _isCustomSupervision

    fun isCustomSupervision(value: Boolean){
        _isCustomSupervision.value = value
    }

    /**
     * Read from the module data on each access, and it may differ from the type passed to
     * updateWorkFlow.
     */
    private val chargerType: ChargerType
        get() {
            return schneiderChargeModuleData.chargerType
        }

    private val isDemo: Boolean
        get() = schneiderChargeModuleData.isDemoMode

    /**
     * Empty until updateWorkFlow runs; the lazy variants below copy whatever it holds when they
     * are first read.
     */
    private var workflow = listOf<NavRoutePage>()

    // Each variant is computed from the workflow once, on first access
    private val frenchWorkflow by lazy { workflow }
    private val frenchNoTicWorkflow by lazy { workflow.filter { it != NavRoutePage.ENERGY } }
    /**
     * Outside France, a Schneider Charge drops ENERGY and other charger types keep the full list.
     */
    private val internationalWorkflow by lazy { if(chargerType == ChargerType.SCHNEIDER_CHARGE) workflow.filter { it != NavRoutePage.ENERGY } else workflow }

    // Without connection, a Schneider Charge skips the supervision steps
    private val currentWorkFlow: List<NavRoutePage>
    get() {
        // Recomputed on each read, so the no-connection filter follows noConnectionState while the
        // base variant stays fixed.
        return when(product.value.country) {
            ProductCountry.FRANCE -> {
                if (noConnectionState.value && chargerType == ChargerType.SCHNEIDER_CHARGE) frenchWorkflow.filterNot { it == NavRoutePage.SUPERVISION || it == NavRoutePage.SUPERVISION_DEFAULT } else frenchWorkflow
            }

            ProductCountry.FRANCE_NO_TIC -> {
                if (noConnectionState.value && chargerType == ChargerType.SCHNEIDER_CHARGE) frenchNoTicWorkflow.filterNot { it == NavRoutePage.SUPERVISION || it == NavRoutePage.SUPERVISION_DEFAULT } else frenchNoTicWorkflow
            }

            ProductCountry.INTERNATIONAL -> {
                if (noConnectionState.value && chargerType == ChargerType.SCHNEIDER_CHARGE) internationalWorkflow.filterNot { it == NavRoutePage.SUPERVISION || it == NavRoutePage.SUPERVISION_DEFAULT } else internationalWorkflow
            }
        }
    }

    fun initCommissioning(info: ProductInformation) {
        // Writing through the handle updates the product flow and keeps the product in saved
        // state.
        savedStateHandle[SAVE_STATE_PRODUCT_KEY] = info
    }

    /**
     * No connection wins over charger type; otherwise only SCHNEIDER_CHARGE_PRO gets its own
     * string, and every other type shares the standard message.
     */
    fun getMessageBasedOnConnectivity(): Int {
        return if (noConnectionState.value) {
            R.string.seschneidercharge_restart_without_supervision_connected
        } else if (chargerType == ChargerType.SCHNEIDER_CHARGE) {
            R.string.seschneidercharge_restart_with_supervision_connected
        } else if (chargerType == ChargerType.SCHNEIDER_CHARGE_PRO) {
            R.string.seschneidercharge_pro_restart_with_supervision_connected
        } else {
            R.string.seschneidercharge_restart_with_supervision_connected
        }
    }

    fun updateWorkFlow(chargerType: ChargerType) {
        workflow = when(chargerType){
            // UNKNOWN shares the standard list. The pro list starts with HOMEPAGE and uses the pro
            // electrical, power management and SUPERVISION pages.
            ChargerType.SCHNEIDER_CHARGE, ChargerType.UNKNOWN -> listOf(
                NavRoutePage.ELECTRICAL,
                NavRoutePage.ENERGY,
                NavRoutePage.NETWORK,
                NavRoutePage.SUPERVISION_DEFAULT,
                NavRoutePage.HANDOVER,
                NavRoutePage.APPLY_SETTINGS
            )

            ChargerType.SCHNEIDER_CHARGE_PRO -> listOf(
                NavRoutePage.HOMEPAGE,
                NavRoutePage.PRO_ELECTRICAL,
                NavRoutePage.PRO_POWER_MANAGEMENT,
                NavRoutePage.NETWORK,
                NavRoutePage.SUPERVISION,
                NavRoutePage.HANDOVER,
                NavRoutePage.APPLY_SETTINGS
            )
        }
    }

    fun validateStep(currentPage: NavRoutePage): String {
        // A page that is not in the list gives indexOf -1, so nextStep is 0 and the first page is
        // returned. Example: the standard list with a connection has NETWORK at index 2, which
        // gives StepInfo(3, 6) and SUPERVISION_DEFAULT. APPLY_SETTINGS at index 5 gives 6, which
        // is not below 6, so the method logs and returns RESTART.
        val nextStep = currentWorkFlow.indexOf(currentPage) + 1
        return if (nextStep < currentWorkFlow.size) {
            _currentStepNumber.value = StepInfo(nextStep, currentWorkFlow.size)
            currentWorkFlow[nextStep].name
        } else {
            logCommissioningSessionSuccessful()
            NavRoutePage.RESTART.name
        }
    }

    /**
     * Sends the charger type's event with DEMO or NORMAL and the product's commercial reference;
     * validateStep calls it when the last step is passed.
     */
    fun logCommissioningSessionSuccessful() {
        val event = chargerType.eventType(false)
        val functionalMode = if(isDemo) "DEMO" else "NORMAL"
        val commercialReference = product.value.commercialReference
        analytics.logEvent(event, "se_functional_mode" to functionalMode, "se_commercial_reference" to commercialReference)
    }
}
