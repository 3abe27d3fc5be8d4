package com.se.module.seevcharger.view.model

/** Firmware versions compare part by part as numbers ("1.10.0" > "1.9.0"), as the firmware manager's do. */
typealias Version = com.se.module.sefdfirmwaremanager.Version
