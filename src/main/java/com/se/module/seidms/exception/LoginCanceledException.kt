/*
 * Signals that the user canceled the login flow; it takes no arguments.
 */
package com.se.module.seidms.exception

internal class LoginCanceledException : SEAuthentModuleException("Login flow canceled")
