package handlers

import wa.BleHeaderHandler

/** The country list screen's header model. */
class CountryHandler(val callback: CountrySelectedCallback) : BleHeaderHandler() {
    interface CountrySelectedCallback
}
