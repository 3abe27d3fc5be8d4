package com.se.module.seprosumersolarsystem.nam.util

import com.se.module.semodulemanager.storage.SEPersistentData
import com.se.module.seesetuptoolkit.modulesingletoninterface.ModuleSingletonMaster

/**
 * The module's stored data: what the session learnt of the gateway (its address under "gateway_url",
 * the system's options such as "Battery"). Cleared when commissioning completes.
 */
object NAMModulePreferences {
    private const val STORE = "seprosumersolarsystem_nam"

    private val context get() = ModuleSingletonMaster.getInstance().applicationContext

    fun readString(key: String): String? = SEPersistentData.getString(context, STORE, key, null)

    fun readBoolean(key: String): Boolean? =
        if (SEPersistentData.getAll(context, STORE)?.containsKey(key) == true)
            SEPersistentData.getBoolean(context, STORE, key, false)
        else null

    fun removeData() {
        SEPersistentData.clear(context, STORE)
    }
}
