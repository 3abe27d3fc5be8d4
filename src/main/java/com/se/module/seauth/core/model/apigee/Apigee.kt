package com.se.module.seauth.core.model.apigee

/** The gateway settings and token are the ones of the sign-in module. */
typealias ApigeeConfig = com.se.module.seidms.model.apigee.ApigeeConfig

typealias ApigeeToken = com.se.module.seidms.model.apigee.ApigeeToken
