package com.se.module.seevcharger.data.usecases.connection

import com.se.module.seevcharger.data.entity.device.DetectedCharger
import com.se.module.seevcharger.data.entity.device.MasterDeviceManager
import com.se.module.seevcharger.data.usecases.Resource
import com.se.module.seevcharger.helper.ifConnected
import com.se.module.seevcharger.view.model.ProductInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import java.io.Closeable

/**
 * Links the charger and reads its product identity before the module's screens use it; a charger
 * that does not answer is not kept as the connected one.
 */
class ConnectAndPreAuthenticateUseCase(private val masterDeviceManager: MasterDeviceManager) {
    operator fun invoke(charger: DetectedCharger): Flow<Resource<ProductInfo>> = flow {
        val repositoryAPI = charger.connect()
        val productInfo = try {
            repositoryAPI.getProductInfo().first()
        } catch (e: Exception) {
            (repositoryAPI as? Closeable)?.close()
            throw e
        }
        masterDeviceManager.connect(repositoryAPI)
        emit(productInfo)
    }.ifConnected()
}
