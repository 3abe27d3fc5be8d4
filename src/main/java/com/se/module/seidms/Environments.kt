/*
 * Holds integer environment identifiers and an Env annotation kept only in source.
 */
package com.se.module.seidms

object Environments {
    const val ENV_DEV = 0
    const val ENV_UAT = 1
    const val ENV_PREPROD = 2
    const val ENV_PROD = 3

    @Retention(AnnotationRetention.SOURCE)
    annotation class Env
}
