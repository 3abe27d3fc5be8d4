/*
 * Pairs a system's progress value with its NetworkStatus. isError is true for user cancel, network
 * problem, failure and low space, and false for every other status.
 */
package com.se.module.sefdfirmwaremanager

data class FirmwareUpdateProgressStatus(
    val progressValue: Int,
    val status: NetworkStatus,
    val systemType: String
) {
    val isError: Boolean
        get() = when (status) {
            NetworkStatus.CANCELED_BY_USER -> true
            NetworkStatus.NETWORK_PROBLEM -> true
            NetworkStatus.FAILED -> true
            NetworkStatus.LOW_SPACE -> true
            else -> false
        }
}
