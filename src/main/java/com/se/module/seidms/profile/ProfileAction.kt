/*
 * Models which profile page to open as a parcelable sealed hierarchy. Each variant keeps its own
 * arguments and turns them into a load URL by delegating to the matching
 * ClientEndpointsConfiguration method.
 */
package com.se.module.seidms.profile

import android.os.Parcel
import android.os.Parcelable
import com.se.module.seidms.ManageIdentityType
import com.se.module.seidms.model.ClientEndpointsConfiguration
import kotlinx.parcelize.Parcelize

sealed class ProfileAction : Parcelable {
	/**
	 * The configuration is supplied at call time rather than stored in the action, so the URL is
	 * resolved only when the action is used.
	 */
	abstract fun buildLoadUrl(cec: ClientEndpointsConfiguration): String

	@Parcelize
	data class UserProfileAction(private val appName: String) : ProfileAction() {
		override fun buildLoadUrl(cec: ClientEndpointsConfiguration) = cec.getUserProfileUrl(appName)
	}

	@Parcelize
	data class UserProfileCompletionAction(private val appName: String) : ProfileAction() {
		override fun buildLoadUrl(cec: ClientEndpointsConfiguration) = cec.getUserProfileCompletionUrl(appName)
	}

	@Parcelize
	data class ManageIdentityAction(private val appName: String, private val identityType: ManageIdentityType, private val verifyOnly: Boolean?, private val cancelLink: Boolean?) : ProfileAction() {
		override fun buildLoadUrl(cec: ClientEndpointsConfiguration) = cec.getManageIdentityUrl(appName, identityType, verifyOnly, cancelLink)
	}
}
