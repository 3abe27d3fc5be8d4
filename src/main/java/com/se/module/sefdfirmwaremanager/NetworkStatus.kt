/*
 * Lists the states a firmware download can report; FirmwareUpdateProgressStatus treats four of
 * them as errors.
 */
package com.se.module.sefdfirmwaremanager

enum class NetworkStatus {
    CANCELED_BY_USER,
    NETWORK_PROBLEM,
    READY,
    IN_PROGRESS,
    GETTING_HEADER,
    FAILED,
    ORDER_COMPLETED,
    ORDER_WAITING,
    FILE_COMPLETED,
    LOW_SPACE
}
