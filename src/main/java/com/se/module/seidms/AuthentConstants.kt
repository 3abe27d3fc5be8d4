/*
 * String constants for the IDMS module. They cover request parameter names, profile flow names,
 * authentication and profile UI flow event names, a duration key and cookie names.
 */
package com.se.module.seidms

const val IDMS_PARAM_BUSNESS_TYPE = "BT"
const val IDMS_PARAM_LANGUAGE_CODE = "lang"
const val IDMS_PARAM_COUNTRY_CODE = "countryCode"
const val IDMS_PARAM_COOKIE_CONSENT = "cookieConsent"

const val PROFILE_COMPLETION= "PROFILE_COMPLETION"
const val PROFILE_EDITION = "PROFILE_EDITION"
const val MANAGE_IDENTITY = "MANAGE_IDENTITY"


// IDMS Authentication UI Flow Events

const val AUTH_FLOW_LAUNCHED = "AUTH_FLOW_LAUNCHED"
const val AUTH_FLOW_COMPLETE = "AUTH_FLOW_COMPLETE"
const val AUTH_FLOW_ABORTED = "AUTH_FLOW_ABORTED"
const val AUTH_SSO = "AUTH_SSO"
const val AUTH_LOGOUT = "AUTH_LOGOUT"

// IDMS Profile Management UI Flow Events

const val PROFILE_COMPLETION_LAUNCHED = "PROFILE_COMPLETION_LAUNCHED"
/**
 * This value uses spaces where the other event values use underscores, so compare against this
 * constant rather than its name.
 */
const val PROFILE_EDITION_LAUNCHED = "PROFILE EDITION LAUNCHED"
const val MANAGE_IDENTITY_LAUNCHED = "MANAGE_IDENTITY_LAUNCHED"

const val DURATION_KEY = "duration"

const val SID_COOKIE_NAME = "sid"
const val IPLANET_COOKIE_NAME = "iPlanetDirectoryPro"
