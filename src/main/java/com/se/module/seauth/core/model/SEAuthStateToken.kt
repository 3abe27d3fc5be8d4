package com.se.module.seauth.core.model

/** The identity tokens are the sign-in module's. */
typealias SEAuthStateToken = com.se.module.seidms.model.SSOAuthStateToken
