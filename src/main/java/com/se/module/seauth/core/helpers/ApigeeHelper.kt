package com.se.module.seauth.core.helpers

/** The gateway token request is the sign-in module's. */
typealias ApigeeHelper = com.se.module.seidms.helpers.ApigeeHelper
