/*
 * Pairs each inverter state with an integer code; NotAvailable uses -1, the others hexadecimal
 * values.
 */
package com.solrivex.utils

enum class InverterState(val code: Int) {
    NotAvailable(-1),
    Running(0x0000),
    Stopped(0x8000),
    KeyStopped(0x1300),
    EmergencyStopped(0x1500),
    Standby(0x1400),
    InitialStandby(0x1200),
    Starting(0x1600),
    AlarmRun(0x9100),
    DeRatingRun(0x8100),
    DispatchRun(0x8200),
    ShutDown(0x5500)
}
