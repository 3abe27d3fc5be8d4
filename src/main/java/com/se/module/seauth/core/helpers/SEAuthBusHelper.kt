/*
 * Publishes the auth module's events on SEBus, and each message names the current SEAuthModule
 * instance as publisher.
 */
package com.se.module.seauth.core.helpers

import com.se.module.seauth.core.SEAuthModule
import com.se.module.seauth.core.model.SEAuthStateToken
import com.se.module.semodulemanager.bus.SEBus
import com.se.module.semodulemanager.bus.message.SEBusMessage

object SEAuthBusHelper {

    fun generateAuthStateChangedEvent(authState: SEAuthStateToken?) {
        // A null state is sent as an empty map, so subscribers see no token keys rather than keys
        // holding null.
        val eventData: Map<String, String?> =
            authState?.let {
                mapOf(
                    "accessToken" to authState.accessToken,
                    "idToken" to authState.idToken,
                    "refreshToken" to authState.refreshToken
                )
            } ?: linkedMapOf()

        // Subscribers must match this subject exactly; unlike the other events it starts with
        // seidms rather than seauth.
        SEBus.publish(
            SEBusMessage(
                subject = "seidms.authstate.changed",
                publisher = SEAuthModule.Companion.instance,
                data = eventData
            )
        )
    }

    /**
     * The login, logout and user information events carry no data; the subject alone tells
     * subscribers what happened.
     */
    fun generateLoginCompletedEvent() {
        SEBus.publish(
            SEBusMessage(
                subject = "seauth.authstate.login.completed",
                publisher = SEAuthModule.Companion.instance
            )
        )
    }

    fun generateLogoutCompletedEvent() {
        SEBus.publish(
            SEBusMessage(
                subject = "seauth.authstate.logout.completed",
                publisher = SEAuthModule.Companion.instance
            )
        )
    }

    fun generateUserInformationUpdatedEvent() {
        SEBus.publish(
            SEBusMessage(
                subject = "seauth.authstate.userInformation.updated",
                publisher = SEAuthModule.instance
            )
        )
    }
}
