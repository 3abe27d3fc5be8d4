/*
 * Adds the AuthState's access, ID and refresh tokens to a caller-supplied map and publishes that
 * map on SEBus as a seidms.authstate.changed message.
 */
package com.se.module.seidms.helpers

import com.se.module.seidms.AuthentModule
import com.se.module.semodulemanager.bus.SEBus
import com.se.module.semodulemanager.bus.message.SEBusMessage
import net.openid.appauth.AuthState

object EventDataHelper {
    /**
     * Generates SEBusMessge and posts to bus
     * @param data map format
     * @param authState current authstate
     */
    fun generateAuthStateChangedEvent(data: MutableMap<String, Any?>, authState: AuthState) {
        // Changes the caller's map in place, so keys with these names are overwritten, and null
        // tokens are stored as null values.
        data["accessToken"] = authState.accessToken
        data["idToken"] = authState.idToken
        data["refreshToken"] = authState.refreshToken

        SEBus.publish(
            SEBusMessage(
                subject = "seidms.authstate.changed",
                publisher = AuthentModule.instance,
                data = data,
            ),
        )
    }
}
