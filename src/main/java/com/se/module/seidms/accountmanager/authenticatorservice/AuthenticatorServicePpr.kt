/*
 * Empty AuthenticatorService subclass; lint's unregistered-component warning is suppressed for it.
 */
package com.se.module.seidms.accountmanager.authenticatorservice

import android.annotation.SuppressLint

@SuppressLint("Registered")
class AuthenticatorServicePpr : AuthenticatorService()
