package com.se.module.seevcharger

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.Intent
import com.se.module.seesetuptoolkit.modulesingleton.ModuleInterface
import com.se.module.seesetuptoolkit.modulesingleton.ModuleItemModel
import com.se.module.seesetuptoolkit.modulesingleton.SettingItemModel
import com.se.module.seesetuptoolkit.modulesingletoninterface.ModuleSingletonMaster
import com.se.module.seesetuptoolkit.offer.BaseOffer
import com.se.module.seevcharger.module.Offer
import com.se.module.seevcharger.view.activity.EVChargerActivity
import com.se.module.semodulemanager.model.ActivationState
import com.se.module.semodulemanager.model.SEModule
import com.se.module.semodulemanager.model.mode.SEMode

/**
 * The EV charger module singleton: offered in [Offer.supportedCountries]; its one home item opens
 * [EVChargerActivity]. Its bus subscriptions carry the Apigee token requests to seauth.
 */
class SEEVChargerModule private constructor(context: Context) :
    SEModule(context, "seevcharger"), ModuleInterface {

    override fun activate() {
        setActivationState(ActivationState.ACTIVATED)
    }

    override fun activate(mode: SEMode) {
        activate()
    }

    override fun deactivate(reason: String) {
        setActivationState(ActivationState.DEACTIVATED)
    }

    override fun destroy() {
        instance = null
    }

    override fun getCountryList(): List<BaseOffer.BaseCountry> = Offer.supportedCountries

    override fun getModuleItems(userCountries: List<BaseOffer.BaseCountry>): List<ModuleItemModel> =
        listOf(ModuleItemModel(ITEM_ID, R.string.seevcharger_module_name, R.drawable.seevcharger_module_icon, this))

    override fun getModuleVersionsText(): String? = null

    override fun getSettingsItems(userCountries: List<BaseOffer.BaseCountry>): List<SettingItemModel>? = null

    override fun onCreateApp(application: Application) {
        activate()
    }

    override fun onModuleItemClick(itemId: String, context: Context) {
        context.startActivity(Intent(context, EVChargerActivity::class.java))
    }

    companion object {
        private const val ITEM_ID = "seevcharger"

        @SuppressLint("StaticFieldLeak")
        @JvmField
        @Volatile
        var instance: SEEVChargerModule? = null

        @JvmStatic
        fun createInstance(context: Context): SEEVChargerModule =
            instance ?: synchronized(this) {
                instance ?: SEEVChargerModule(context.applicationContext).also { instance = it }
            }

        /** Creates the module with the master's application context on first use. */
        @JvmStatic
        fun getInstance(): SEEVChargerModule =
            instance ?: createInstance(ModuleSingletonMaster.getInstance().applicationContext)
    }
}
