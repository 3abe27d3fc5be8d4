package com.se.module.seevcharger.data.api.retrofit

import com.se.module.seevcharger.data.cloudapi.auth.SpecificTimeout
import com.se.module.seevcharger.data.entity.apientity.FirmwareReferencesNetwork
import com.se.module.seevcharger.data.entity.apientity.FirmwareUpgradeNetwork
import com.se.module.seevcharger.data.entity.apientity.GetFirmwareFileNetwork
import com.se.module.seevcharger.data.entity.apientity.GetFirmwareUpgradeNetwork
import retrofit2.http.Body
import retrofit2.http.POST
import java.util.concurrent.TimeUnit

/** The EV cloud's document API behind the API gateway. */
interface EVApi {

    /** Firmware documents of the charger range (document page). */
    @SpecificTimeout(duration = 30, unit = TimeUnit.SECONDS)
    @POST("getDocumentPage")
    suspend fun getAllFirmwares(@Body body: FirmwareUpgradeNetwork): GetFirmwareUpgradeNetwork

    /** One firmware document with its files, by commercial reference. */
    @SpecificTimeout(duration = 30, unit = TimeUnit.SECONDS)
    @POST("getDocDetailsByRef")
    suspend fun getFirmware(@Body body: FirmwareReferencesNetwork): GetFirmwareFileNetwork
}
